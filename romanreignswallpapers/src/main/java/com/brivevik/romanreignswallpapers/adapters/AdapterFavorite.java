/*
 * Feeds a grid of wallpaper thumbnails from a list of Pojo items, and each cell loads its picture
 * from the item's image URL through Picasso. The list passed to the constructor is held, not
 * copied, so count and contents follow that list.
 */
package com.brivevik.romanreignswallpapers.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivevik.romanreignswallpapers.R;
import com.brivevik.romanreignswallpapers.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {

    Activity activity;
    private List<Pojo> data;
    LayoutInflater layoutInflater;
    private int imageWidth;
    Pojo object;

    public AdapterFavorite(List<Pojo> dataArr, Activity a, int imageWidth) {
        activity = a;
        this.data = dataArr;
        this.layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class GroupItem {
        public ImageView img_fav;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new cell rather than reusing the passed-in view. The layout variant
        // depends on whether the device runs Lollipop or later.
        object = data.get(i);
        GroupItem holder = new GroupItem();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        } else {
            view = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);
        }

        holder.img_fav = view.findViewById(R.id.item);

        // The placeholder drawable shows until Picasso finishes loading the URL into the cell's
        // image.
        Picasso.with(activity)
                .load(object.getImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.img_fav);

        return view;
    }
}
