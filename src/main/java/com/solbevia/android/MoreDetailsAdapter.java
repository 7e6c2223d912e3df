/*
 * PagerAdapter that shows one status message per page, each inflated from single_more with a
 * position indicator. The page count is the list_size given to the constructor, not read from the
 * list. Because instantiateItem indexes the list by position, list_size must not exceed the list's
 * length.
 */
package com.solbevia.android;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class MoreDetailsAdapter extends PagerAdapter
{
    LayoutInflater m_inflater;
    ArrayList<String> m_list_string;
    int m_list_size;

    public MoreDetailsAdapter(Context context,int list_size,ArrayList<String> status_message) {

        m_inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_list_size= list_size;
        m_list_string= status_message;

    }

    @Override
    public int getCount() {
        return m_list_size;
    }

    public String getSelectedContent(int pos){

            return m_list_string.get(pos);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = m_inflater.inflate(R.layout.single_more,null);
        ViewHolder holder = new ViewHolder();

        holder.txtstatus = view.findViewById(R.id.txstatus);
        holder.txtindicator = view.findViewById(R.id.txindicator);

        view.setTag(holder);
        // Shows a 1-based counter: position 0 of 12 pages reads 1/12.
        holder.txtindicator.setText(position + 1 + "/" + m_list_size);
        holder.txtstatus.setText(m_list_string.get(position));
        // Inserted at child index 0, since the pager positions pages itself; destroyItem later
        // removes this same View.
        container.addView(view, 0);
        return view;

    }

    public class ViewHolder{
        TextView txtstatus,txtindicator;
    }
}
