/*
 * Shows status categories as swipeable tabs, one per language, loaded from a SQLite file bundled
 * as an asset, and manages an optional interstitial ad. onCreate copies and opens the database
 * through SqlLiteDbHelper. It then pairs each tab title in dataObjects with the category table at
 * the same index in table_cat, wraps that table's rows in a CustomFragment and adds the fragment
 * to ViewPagerAdapter. Fragments call getposition to choose their status table. The ad loads only
 * when AppConfig has ads enabled; DownloadAdsStatus reports back through onLoadAds, and
 * onBackPressed shows a loaded ad before leaving.
 */
package com.solbevia.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solbevia.android.application.JavaApplication;
import com.solbevia.android.pref.AppConfig;
import com.solbevia.android.thread.DownloadAdsStatus;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity implements DownloadAdsStatus.OnStatusCallBack {

    SqlLiteDbHelper dbHelper;
    ViewPager viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;

    private InterstitialAd mInterstitialAd;
    private ConnectivityManager connectivityManager;

    /**
     * Tab titles. Index i must match table_cat[i] here and table_message[i] in CustomFragment,
     * because the tab position selects both tables.
     */
    private String[] dataObjects = {"HINDI", "ENGLISH", "MARATHI", "PUNJABI",
            "GUJARATI", "TAMIL", "TELUGU", "KANNAD", "BANGALI"};

    private String[] table_cat = {"hindi", "english", "marathi_cat", "punjabi_cat",
            "gujrati_cat", "tamil_cat", "telugu_cat", "kannad_cat", "bangali_cat"};

    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays null if copying or opening the database throws, and the finally block then gives
        // the pager no adapter.
        ViewPagerAdapter vpadapter = null;
        dbHelper = new SqlLiteDbHelper(CategoryActivity.this);
        viewPager = findViewById(R.id.viewpager);
        try {
            // The asset is copied over the on-disk file on every launch, before the file is
            // opened.
            dbHelper.CopyDataBaseFromAsset();
            dbHelper.openDataBase();

            FragmentManager fm = getSupportFragmentManager();
            vpadapter = new ViewPagerAdapter(fm);
            ArrayList<CategoryList> categorylist;

            // Example: i = 2 reads rows from marathi_cat and labels the tab MARATHI.
            for(int i=0; i<dataObjects.length ;i++) {
                categorylist = dbHelper.GetCategory(table_cat[i]);
                Bundle bundle = new Bundle();
                // The list is parceled under the key "list", which CustomFragment reads back in
                // onCreateView.
                bundle.putParcelableArrayList("list", categorylist);

                Fragment fragment = new CustomFragment();
                fragment.setArguments(bundle);

                vpadapter.addFrag(fragment,dataObjects[i]);
            }

        } catch (Exception e) {
            // A failure partway through the loop keeps the tabs already added and skips the rest.
            Log.v("***", String.valueOf(e.getLocalizedMessage()));
        } finally //for tab layout
        {
                // Runs even after an exception, so the tab strip is still bound to the pager.
                viewPager.setAdapter(vpadapter);
                tabLayout = findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);
        }

        AppConfig mAppconfig = new AppConfig(CategoryActivity.this);
        // The interstitial is requested only from the stored flag. A status fetched below takes
        // effect on the next onCreate, through onLoadAds.
        if(mAppconfig.isAdsEnabled())
            onLoadBackAds();

        // Status is fetched only when the application-wide flag is off and a network is connected.
        if(!JavaApplication.getInstance().isAdsEnable() && isConnectionAvailable())
            new DownloadAdsStatus(this).start();
    }

    private boolean isConnectionAvailable() {
        if(connectivityManager==null)
            Log.d("jetyur","yes its null");

        // True only when there is a service and an active network that is both available and
        // connected. getActiveNetworkInfo is queried again for each check.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private void onLoadBackAds()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mInterstitialAd.loadAd(adRequestBuilder.build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_share:
                shareMessage();
                break;

            // Every other item, including the toolbar up arrow, leaves through onBackPressed so
            // that a loaded ad can show.
            default: onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareMessage()
    {
        String shareMessage = "New era of social status application, use application to post status on your facebook, twitter, " +
                "google+, whatsapp \n Download App -https://play.google.com/store/apps/details?id=com.solbevia.android";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
        startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.app_name)));
    }

    /**
     * Keeps fragments and their titles in two parallel lists. addFrag appends to both, so position
     * i gives the page and its tab label.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentListCategory = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment, String category) {
            mFragmentList.add(fragment);
            mFragmentListCategory.add(category);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentListCategory.get(position);
        }
    }

    /**
     * Current pager page. CustomFragment uses it to pick the status table for the visible
     * language.
     */
    public int getposition()
    {
        return viewPager.getCurrentItem();
    }


    @Override
    public void onBackPressed() {
        // The ad shows only if one was created and has finished loading. The activity still
        // finishes right after.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadAds(boolean isAdsLoaded) {
        AppConfig mAppconfig = new AppConfig(CategoryActivity.this);
        mAppconfig.setAdsEnabled(isAdsLoaded);
    }
}
