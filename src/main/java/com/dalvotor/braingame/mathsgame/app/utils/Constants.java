package com.dalvotor.braingame.mathsgame.app.utils;

import android.content.Context;
import android.os.Environment;
import android.view.View;

public class Constants {

    /** The preferences key of the chosen language's code. */
    public static final String LANGUAGE = "language";

    /** The external-storage folder the app saves its images in. */
    public static final String StorageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mathematics";

    public static void hideKeyboard(Context context, View view) {
        Constant.hideKeyboard(context, view);
    }
}
