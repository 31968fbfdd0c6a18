/*
 * Holds app-wide static lists for quiz levels and star levels. Its helpers append numbered level
 * labels, built from the localized level string, to a given list.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz.Utils;

import android.content.Context;
import android.util.Log;

import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /*
        All variable defining here
    */

    public static List<String> insertQuizLevel = new ArrayList<>();
    public static List<String> insertAllOperationLevel = new ArrayList<>();
    public static List<String> insertSubtractionLevel = new ArrayList<>();
    public static List<String> insertAdditionLevel = new ArrayList<>();
    public static List<String> insertMultiLevel = new ArrayList<>();
    public static List<String> insertDivisionLevel = new ArrayList<>();
    public static List<Integer> insertQuizStarLevel = new ArrayList<>();

    /**
     * Appends 50 labels, "<level> 1" through "<level> 50". It never clears dataList, so calling it
     * twice on the same static list leaves 100 entries.
     */
    public static void loadLevelString(Context context, List<String> dataList)
    {
        for (int i = 0; i < 50; i++)
        {
            String level = context.getResources().getString(R.string.level) + " " + (i+1);
            Log.e("string", "" + level);
            dataList.add(level);
        }
    }

    /**
     * Works like loadLevelString but appends only 18 labels, "<level> 1" through "<level> 18",
     * also without clearing.
     */
    public static void loadStarLevelString(Context context, List<String> dataList)
    {
        for (int i = 0; i < 18; i++)
        {
            String level = context.getResources().getString(R.string.level) + " " + (i+1);
            Log.e("string", "" + level);
            dataList.add(level);
        }
    }
}
