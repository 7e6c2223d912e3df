/*
 * Menu screen with a read button and share and rate images, all routed to one onClick. Only the
 * read button has a case, which opens CategoryActivity; clicks on the two images match no case and
 * do nothing.
 */
package com.solbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener
{
    Button m_btnRead;
    ImageView m_imgShare,m_imgRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_page);

        m_btnRead= findViewById(R.id.btnRead);
        m_imgShare= findViewById(R.id.imgShare);
        m_imgRate= findViewById(R.id.imgRate);

        // The activity itself is the listener, so onClick tells the views apart by id.
        m_btnRead.setOnClickListener(this);
        m_imgShare.setOnClickListener(this);
        m_imgRate.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btnRead:
                Intent category=new Intent(MenuActivity.this,CategoryActivity.class);
                startActivity(category);
                break;
        }
    }

}
