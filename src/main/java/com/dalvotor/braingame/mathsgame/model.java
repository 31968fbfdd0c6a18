package com.dalvotor.braingame.mathsgame;

/**
 * One maths icon from the asset table tbl_icons, filled by Gson: its number, name and image
 * ("prefix,base64" text).
 */
public class model {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
