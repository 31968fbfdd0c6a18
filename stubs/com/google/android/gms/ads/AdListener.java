// Stand-in for the ads SDK's listener (no ad service exists here): its callback does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
