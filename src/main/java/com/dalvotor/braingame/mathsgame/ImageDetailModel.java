package com.dalvotor.braingame.mathsgame;

/**
 * One entry of the asset table tbl_images, filled by Gson: the image name and its key,
 * "data:image/png;base64,..." text.
 */
public class ImageDetailModel {
    public String name;
    public String key;
}
