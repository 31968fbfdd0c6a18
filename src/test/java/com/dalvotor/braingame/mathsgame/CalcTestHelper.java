package com.dalvotor.braingame.mathsgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Opens the calculations from ActivityHome as a user does, and works their views. */
public class CalcTestHelper extends HomeTestHelper {

    /** Taps the Calculations tile and builds the Tab2 it starts. */
    public static Tab2 openTab2() {
        return next(tapTile(2), Tab2.class);
    }

    /** Taps row {@code row} of Tab2's list and returns the started intent. */
    public static Intent tapRow(Tab2 tab2, int row) {
        RecyclerView list = tab2.findViewById(R.id.rec_calc_list);
        list.scrollToPosition(row);
        idle();
        list.getLayoutManager().findViewByPosition(row).performClick();
        idle();
        return shadowOf(tab2).getNextStartedActivity();
    }

    /** Opens the calculator of row {@code row}, checking its class and the title it shows. */
    public static <T extends Activity> T open(Class<T> cls, int row, String title) {
        Intent intent = tapRow(openTab2(), row);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals(title, text(activity, R.id.title));
        return activity;
    }

    /** Types each value into the field of the same index. */
    public static void type(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** The labels shown beside the given result views, in order. */
    public static List<String> labels(Activity a, int... results) {
        List<String> labels = new ArrayList<>();
        for (int id : results) {
            labels.add(((TextView) ((ViewGroup) a.findViewById(id).getParent()).getChildAt(0)).getText().toString());
        }
        return labels;
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static void choose(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        idle();
    }

    /** The number after the last ':' of a view's text (labels come first). */
    public static double number(Activity a, int id) {
        String s = text(a, id);
        return Double.parseDouble(s.substring(s.lastIndexOf(':') + 1).replace("%", "").trim());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
