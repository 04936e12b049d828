/*
 * Holds a single image URL, set by the constructor and only read afterwards.
 */
package com.brivevik.theundertakerwallpapers.utilities;

public class Pojo {

    private String imageurl;

    public Pojo(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
