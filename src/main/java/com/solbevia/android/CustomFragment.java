/*
 * Shows one language's categories in a vertical RecyclerView and opens MoreDetailsActivity for a
 * tapped category. The rows come from the "list" argument set by CategoryActivity. On a tap, the
 * hosting activity's current tab picks the status table from table_message. That table name is
 * sent along with the category id and name.
 */
package com.solbevia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CustomFragment extends Fragment {
    Context mContext;
    ArrayList<CategoryList> categorylist;

    /**
     * Indexed by CategoryActivity tab position, in the same order as its tab titles; for example,
     * tab 1 (ENGLISH) gives englishstatus.
     */
    private String[] table_message = {"hindistatus","englishstatus",
            "marathi","punjabi","gujrati","tamil","telugu","kannad","bangali"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Precondition: the fragment was created with a Bundle holding a "list" entry.
        categorylist = getArguments().getParcelableArrayList("list");
        View rootView = inflater.inflate(R.layout.fragment_view, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewTab);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CategoryItemAdapter(categorylist));

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        CategoryList nowCategory = categorylist.get(position);

                        // The cast requires the fragment to be hosted by CategoryActivity. The tab
                        // used is the pager's current one, which is the tab being tapped.
                        int sub_tbl_no = ((CategoryActivity)getActivity()).getposition();

                        Intent objDetailIntent = new Intent(mContext, MoreDetailsActivity.class);
                        objDetailIntent.putExtra("cat_id",nowCategory.getCategoryid());
                        objDetailIntent.putExtra("tbl_subs",table_message[sub_tbl_no]);
                        objDetailIntent.putExtra("cat_title",nowCategory.getCategory());
                        startActivity(objDetailIntent);
                    }
                })
        );

        return rootView;
    }
}
