/*
 * Shows a font preview in each RecyclerView row. Each row is a TextView from font_items, and its
 * typeface is loaded from the app's assets using the path that FontsItems.getFont() returns. The
 * adapter reads the list it was given directly.
 */
package com.dalsalix.textonphoto.Text_Options_Working.Fonts_Working;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalix.textonphoto.R;

import java.util.List;

public class Fonts_Adapter extends RecyclerView.Adapter<Fonts_Adapter.MyViewHolder> {

    List<FontsItems> itemList;

    public Fonts_Adapter(List<FontsItems> itemList) {
        this.itemList = itemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public MyViewHolder(View view) {
            super(view);

            mTextView = view.findViewById(R.id.fontItems);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_items, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FontsItems item = itemList.get(position);

        // A new Typeface is built from assets on every bind, including rebinds while scrolling. If
        // the path is not in assets, createFromAsset throws instead of falling back to a default
        // font.
        Typeface face = Typeface.createFromAsset(holder.mTextView.getContext().getAssets(), item.getFont());

         // Only the typeface is set here, so the row's text comes from the inflated layout.
         holder.mTextView.setTypeface(face);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

}
