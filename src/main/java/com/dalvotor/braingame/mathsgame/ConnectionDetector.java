package com.dalvotor.braingame.mathsgame;

import android.content.Context;

/**
 * Made by Imageviewdetail with the application context; nothing else of it is used.
 */
public class ConnectionDetector {

    public ConnectionDetector(Context context) {
    }
}
