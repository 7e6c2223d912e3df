/*
 * RecyclerView adapter that lists the category names of one language tab. Each CategoryList
 * becomes one row, a TextView from item_category that onBindViewHolder fills with the name.
 */
package com.solbevia.android;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ViewHolder> {
    /**
     * The list passed in is stored by reference, so the item count follows its current size.
     */
    private final ArrayList<CategoryList> mDataset;

    public  CategoryItemAdapter(ArrayList<CategoryList> dataArrayList) {
            mDataset = dataArrayList;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the category name is shown; the id and desc are not displayed.
            holder.txttitlemain.setText(mDataset.get(position).getCategory());
    }

    @Override
    public CategoryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txttitlemain;

        public ViewHolder(View itemView)
        {
            super(itemView);
            txttitlemain = itemView.findViewById(R.id.txttitlemain);
        }
    }
}
