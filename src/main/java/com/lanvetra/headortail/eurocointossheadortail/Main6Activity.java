/*
 * Displays a screen with a banner ad and four button handlers, each of which starts another
 * activity: two open Main3Activity, one opens MainActivity and one opens Main2Activity. No state
 * is kept between calls, so the handlers can run in any order.
 */
package com.lanvetra.headortail.eurocointossheadortail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cdadmaw.maw.eurocointossheadortail.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main6Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        MobileAds.initialize(this, getString(R.string.APPLICATION_ID));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Each handler takes the pressed View as its only parameter, which is the public void
     * signature an android:onClick layout attribute requires. The view itself is never read.
     */
    public void button_Go_back_to_Main3Activity_HeadOne_onclick(View v){
        Intent intent= new Intent(this, Main3Activity.class);
        startActivity(intent);
    }            //Action of button

    public void Activity6_up_one (View v){
        Intent intent = new Intent(this, Main3Activity.class);
        startActivity(intent);
    }

    public void  button_Go_back_to_MainActivity_TailEuro_onclick(View v){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }                //Action of button

    public void goto_ActivityMain2_Tail_dollar(View v){
        Intent intent= new Intent(this, Main2Activity.class);
        startActivity(intent);
    }             //Action of button

}
