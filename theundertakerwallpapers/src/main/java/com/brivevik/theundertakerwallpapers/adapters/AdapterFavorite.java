/*
 * Adapter for the wallpaper grid. Each Pojo's image URL becomes one cell, inflated fresh, and
 * Picasso fills it, showing the thumbnail drawable until the image arrives.
 */
package com.brivevik.theundertakerwallpapers.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivevik.theundertakerwallpapers.R;
import com.brivevik.theundertakerwallpapers.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {

    private List<Pojo> data;
    LayoutInflater layoutInflater;
    Activity activity;
    private int imageWidth;
    Pojo object;

    class GroupItem {
        public ImageView img_fav;
    }

    public AdapterFavorite(List<Pojo> data, Activity act, int imageWidth) {
        this.activity = act;
        this.data = data;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // object is a field that every call overwrites, so it only ever holds the position drawn
        // last.
        object = data.get(i);
        GroupItem items = new GroupItem();
        View vi;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The recycled view is never reused, so every call inflates a new cell. Inflating with
            // a null parent ignores the layout_ attributes of the layout's root.
            vi = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null); //for lollipop and above
        } else {
            vi = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null); //for less than lollipop
        }
        items.img_fav = vi.findViewById(R.id.item);
        // Picasso.with returns one Picasso for the whole process, so its memory cache can serve an
        // image again when a cell is rebuilt.
        Picasso.with(activity)
                .load(object.getImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(items.img_fav);

        return vi;
    }
}
