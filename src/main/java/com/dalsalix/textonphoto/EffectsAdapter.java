/*
 * Supplies a list of bgItems image resources to a RecyclerView: it inflates an effects_items row
 * per view holder and loads each item's image into the row with Glide. The adapter keeps the
 * caller's list rather than a copy, so getItemCount always reports that list's current size.
 */
package com.dalsalix.textonphoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.MyViewHolder> {

    public List<bgItems> itemList;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView ;

        public MyViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.effectItemsImageView);

        }
    }

    public EffectsAdapter(List<bgItems> itemList) {

        this.itemList = itemList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.effects_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectsAdapter.MyViewHolder holder, int position) {
        bgItems item = itemList.get(position);
        // Glide uses the row's own context, and a new load into a recycled ImageView replaces the
        // request made for its earlier position.
        Glide.with(holder.mImageView.getContext())
                .load(item.getImg())
                .into(holder.mImageView);



    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

}
