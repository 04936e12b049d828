package com.brivevik.romanreignswallpapers.utilities;

/**
 * One wallpaper from the server's list; only its image url is kept.
 */
public class Pojo {
    private String imageurl;

    public Pojo(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
