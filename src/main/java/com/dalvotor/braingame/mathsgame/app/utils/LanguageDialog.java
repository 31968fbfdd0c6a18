package com.dalvotor.braingame.mathsgame.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.Adapter.AdapterLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language chooser of the settings screen. The chosen code is stored in "MyPrefs" under
 * Constants.LANGUAGE and set as the locale of the resources' configuration.
 */
public class LanguageDialog {
    static Dialog dialog;

    public static void showSettingDialog(final Activity activity) {
        List<LanguageModel> languages = new ArrayList<>();
        languages.add(new LanguageModel("English", "en", R.drawable.flag_en));
        languages.add(new LanguageModel("Español", "es", R.drawable.flag_es));
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_language);
        RecyclerView recyclerView = dialog.findViewById(R.id.lang_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new AdapterLanguage(activity, languages, new AdapterLanguage.ClickInterface() {
            @Override
            public void onRecClick(String code) {
                activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString(Constants.LANGUAGE, code).apply();
                closeDialog();
                applyLanguage(activity);
                activity.recreate();
            }
        }));
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Sets the stored language, English until one is chosen, as the configuration's locale. The
     * JVM's default locale stays as it is.
     */
    public static void applyLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String code = preferences.getString(Constants.LANGUAGE, "en");
        preferences.edit().putString(Constants.LANGUAGE, code).apply();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        // The screens read their texts through the activity and through the application context.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
