package com.solbevia.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity
{
    private final SplashTask splashTask = new SplashTask();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Waits 2500 ms off the main thread before moving on.
        splashTask.execute(2500);
    }

    @Override
    protected void onDestroy()
    {
        // A splash destroyed before the delay ends (Back, rotation) must not open the tabs.
        splashTask.cancel(true);
        super.onDestroy();
    }

    private class SplashTask extends AsyncTask<Integer, Void, Integer> {

        @Override
        protected Integer doInBackground(Integer... delayMillis) {

            final int delays = delayMillis[0];

            try {


                // An interrupted sleep is swallowed; a task cancelled at onDestroy then skips
                // onPostExecute.
                Thread.sleep(delays);

            }
            catch (Exception e) {

            }
            return delays;
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Integer result) { // after complete work

            // Goes straight to the category tabs. The transition override must follow
            // startActivity.
            Intent mainIntent = new Intent(SplashActivity.this, CategoryActivity.class );
            SplashActivity.this.startActivity(mainIntent);
            //overriding animation
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            // Finishing keeps Back from returning to the splash.
            SplashActivity.this.finish();

        }
    };
}
