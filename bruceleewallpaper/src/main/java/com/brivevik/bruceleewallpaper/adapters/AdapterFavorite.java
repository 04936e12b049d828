/*
 * Feeds a grid of wallpaper thumbnails from a list of Pojo items. Each cell gets its layout from
 * the Android version, and Picasso loads the item's image url into it, showing a placeholder until
 * the image arrives.
 */
package com.brivevik.bruceleewallpaper.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivevik.bruceleewallpaper.R;
import com.brivevik.bruceleewallpaper.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {

    private List<Pojo> data;
    Activity activity;
    /**
     * Obtained once from the activity in the constructor and reused for every cell.
     */
    LayoutInflater layoutInflater;
    Pojo object;
    private int imageWidth;

    public AdapterFavorite(List<Pojo> data, Activity context, int imageWidth) {
        super();
        this.activity = context;
        this.data = data;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    /**
     * A new view is inflated on each call, and object is overwritten with the item for the current
     * position.
     */
    @Override
    public View getView(int i, View v, ViewGroup parent) {
        object = data.get(i);
        GroupItem groupItem = new GroupItem();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Lollipop and above
            v = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        } else {
            v = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);
        }
        groupItem.img_fav = v.findViewById(R.id.item);
        Picasso.with(activity)
                .load(object.getImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(groupItem.img_fav);
        return v;
    }

    /**
     * Holds the ImageView found in an inflated cell.
     */
    class GroupItem {
        public ImageView img_fav;
    }
}
