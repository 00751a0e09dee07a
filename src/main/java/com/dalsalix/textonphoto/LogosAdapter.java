/*
 * Shows bgItems images in logo_items cells, loading each one with Glide. getView inflates a new
 * cell on every call and ignores convertView. It casts the constructor's context to Activity to
 * get its inflater, so the adapter must be built with an Activity context.
 */
package com.dalsalix.textonphoto;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class LogosAdapter extends ArrayAdapter<bgItems>{

    Context context;
    List<bgItems> itemsList;

    public LogosAdapter(@NonNull Context context, List<bgItems> list) {
        super(context, R.layout.logo_items, list);
        this.context=context;
        itemsList=list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater=((Activity)context).getLayoutInflater();
        // Passing parent with attachToRoot false gives the cell the parent's layout params but
        // leaves attaching it to the adapter view.
        View single=inflater.inflate(R.layout.logo_items, parent,false);
        ImageView logosImageView =single.findViewById(R.id.logosImageView);
        Glide.with(getContext())
                .load(itemsList.get(position).getImg())
                .into(logosImageView);
        return single;
    }
}
