// Stand-in for the ads SDK's banner view (no ad service exists here): a plain, empty View.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service exists here, so nothing is ever loaded or shown. */
    public void loadAd(AdRequest request) {
    }
}
