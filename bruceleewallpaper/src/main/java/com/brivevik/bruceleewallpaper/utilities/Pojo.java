package com.brivevik.bruceleewallpaper.utilities;

/**
 * One wallpaper of the list that the wallpaper server gives.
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
