/*
 * Adapter that turns a list of wallpaper URLs into grid cells, each an image that Picasso
 * downloads with a thumbnail placeholder shown until it arrives.
 */
package com.brivevik.johncenawallpapers.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivevik.johncenawallpapers.R;
import com.brivevik.johncenawallpapers.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {
    Activity activity;
    private List<Pojo> data;
    Pojo object;
    LayoutInflater layoutInflater;
    private int imageWidth;

    public AdapterFavorite(List<Pojo> objects, Activity act, int imageWidth){
        this.activity= act;
        this.data = objects;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        object = data.get(i);

        GroupItem groupItem = new GroupItem();
        View vi = null;

        // The view passed in is not used: every call inflates a new cell, choosing one layout for
        // Lollipop and later and another for earlier versions; both layouts need an ImageView with
        // id item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vi = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        }else {
            vi = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);
        }

        groupItem.img_fav = vi.findViewById(R.id.item);

        // ic_thumbnail fills the cell at once and Picasso swaps in the downloaded image later; the
        // main-screen test checks the placeholder first and the served images after.
        Picasso.with(activity).load(object.getImageurl()).placeholder(R.drawable.ic_thumbnail).into(groupItem.img_fav);

        return vi;
    }
    class GroupItem {
        public ImageView img_fav;

    }
}
