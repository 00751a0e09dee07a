/*
 * Feeds a RecyclerView one colour swatch per Img_Items entry. Each row is inflated from
 * color_items, and its TextView background is painted with that item's colour. The adapter reads
 * the list it was given directly, so later changes to that list appear in the rows.
 */
package com.dalsalix.textonphoto.Text_Options_Working.CLRs_Working;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalix.textonphoto.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    /**
     * The list is held by reference, not copied, so callers that change it must notify the adapter
     * for the rows to stay in step.
     */
    List<Img_Items> itemList;

    public ColorAdapter(List<Img_Items> itemList) {
        this.itemList = itemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public TextView mColorView;

        public MyViewHolder(View view) {
            super(view);

            mColorView = view.findViewById(R.id.colorItems);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_items, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position runs from 0 to getItemCount() - 1, so the list must not shrink without a
        // matching notify call, or get() will throw.
        Img_Items item = itemList.get(position);

        // getColor() must be a packed ARGB colour value, not a colour resource id; a resource id
        // would paint an unrelated colour.
        holder.mColorView.setBackgroundColor(item.getColor());

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
