package com.solbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Pages through the statuses of the category passed in cat_id, read from the status table
 * tbl_subs, under the title cat_title. The share item sends the status on the visible page.
 */
public class MoreDetailsActivity extends AppCompatActivity {

    ViewPager viewPager;
    MoreDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("cat_title"));

        // openDataBase must come first: GetContents closes mDB.
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        ArrayList<String> list = dbHelper.GetContents(getIntent().getStringExtra("tbl_subs"),
                getIntent().getIntExtra("cat_id", 0));

        viewPager = findViewById(R.id.viewpager);
        adapter = new MoreDetailsAdapter(this, list.size(), list);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_share:
                // A category with no status has no page to share.
                if (adapter.getCount() > 0)
                    shareStatus(adapter.getSelectedContent(viewPager.getCurrentItem()));
                break;

            default: onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareStatus(String status)
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, status);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
    }
}
