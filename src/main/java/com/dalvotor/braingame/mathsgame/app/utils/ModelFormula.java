package com.dalvotor.braingame.mathsgame.app.utils;

/**
 * One formula row: the name shown in the list and the image name looked up in tbl_images.
 */
public class ModelFormula {
    public String name;
    public String imgname;
}
