package com.dalvotor.braingame.mathsgame.QuizData;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Activity_quiz extends AppCompatActivity {

    public static final String MY_PREFS = "QuizPrefs";
    public static final String COIN = "coin";
    public static final String TOTAL_SCORE = "total_score";
    public static final String table_name = "tbl_quiz";

    /**
     * Returns the text of the asset table named table, stored as assets/&lt;table&gt;.json, or null
     * when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String table) {
        try (InputStream is = context.getAssets().open(table + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
