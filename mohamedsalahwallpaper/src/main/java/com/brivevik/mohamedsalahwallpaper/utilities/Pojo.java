/*
 * Holds one wallpaper's image URL, set once and read through getImageurl.
 */
package com.brivevik.mohamedsalahwallpaper.utilities;

public class Pojo {
    private String imageurl;

    /**wallpaper dari server*/
    public Pojo(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
