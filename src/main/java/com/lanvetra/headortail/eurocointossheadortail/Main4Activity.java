/*
 * Shows a screen whose banner ad is loaded after the ad SDK is started with the app ID from
 * resources, and offers four View-taking handlers for the layout to call. The handlers form two
 * identical pairs, one pair opening Main3Activity and the other MainActivity, each pair with a
 * second variant carrying the _LinearLayout suffix.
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

public class Main4Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        MobileAds.initialize(this,
                getString(R.string.APPLICATION_ID));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    public void Go_back_to_Main3Activity_onclick(View view) {
        Intent intent = new Intent(Main4Activity.this, Main3Activity.class);
        startActivity(intent);
    }

    /**
     * Same target as the method above; only the name differs.
     */
    public void Go_back_to_Main3Activity_onclick_LinearLayout(View view) {
        Intent intent = new Intent(Main4Activity.this, Main3Activity.class);
        startActivity(intent);
    }

    public void Go_back_to_MainActivity_onclick(View view) {
        Intent intent = new Intent(Main4Activity.this, MainActivity.class);
        startActivity(intent);
    }

    public void Go_back_to_MainActivity_onclick_LinearLayout(View view) {
        Intent intent = new Intent(Main4Activity.this, MainActivity.class);
        startActivity(intent);
    }

}
