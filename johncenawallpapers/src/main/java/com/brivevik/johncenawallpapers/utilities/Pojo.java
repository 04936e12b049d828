/*
 * Holds the image URL of one wallpaper entry from the server list.
 */
package com.brivevik.johncenawallpapers.utilities;

//satu wallpaper dari server
public class Pojo {
    private String imageurl;

    public Pojo(String url){
        this.imageurl=url;
    }

    public String getImageurl() {
        return imageurl;
    }
}
