package com.dalvotor.braingame.mathsgame.app.utils;

/**
 * One language of the settings' language list: its name, its code and its flag.
 */
public class LanguageModel {
    public String language;
    public String lang_code;
    public int lang_img;

    public LanguageModel(String language, String lang_code, int lang_img) {
        this.language = language;
        this.lang_code = lang_code;
        this.lang_img = lang_img;
    }
}
