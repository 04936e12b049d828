/*
 * Grid adapter that shows one image cell per wallpaper URL; Picasso downloads each image and shows
 * a thumbnail placeholder meanwhile.
 */
package com.brivevik.mohamedsalahwallpaper.adapters;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivevik.mohamedsalahwallpaper.R;
import com.brivevik.mohamedsalahwallpaper.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {
    private int imageWidth;
    Activity activity;
    private List<Pojo> data;
    LayoutInflater layoutInflater;
    Pojo object;

    public AdapterFavorite(List<Pojo> data, Activity context, int imageWidth) {
        super();
        this.activity = context;
        this.data = data;
        layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }


    @Override
    public int getCount() {
        return this.data.size();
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
    public View getView(int position, View view, final ViewGroup viewGroup) {
        // The object field is overwritten on every call and holds the entry of the cell being
        // built.
        object = data.get(position);
        GroupItem item = new GroupItem();

        // A new cell is inflated on every call, with a separate layout before Lollipop; both
        // layouts must contain the ImageView with id item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            view = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        }else {
            view = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);
        }

        item.img_fav = view.findViewById(R.id.item);
        // The load is asynchronous: the placeholder shows until Picasso delivers the image on the
        // main thread.
        Picasso.with(activity).load(object.getImageurl()).placeholder(R.drawable.ic_thumbnail).into(item.img_fav);

        return view;
    }

    class GroupItem {
        public ImageView img_fav;
    }
}
