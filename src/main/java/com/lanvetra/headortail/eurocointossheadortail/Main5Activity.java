/*
 * Shows a screen with a banner ad and an interstitial ad, and sends button presses to
 * Main3Activity or MainActivity. The interstitial is requested in onCreate. One handler shows it
 * when it is loaded. Its listener opens Main3Activity once the ad is closed and then requests a
 * fresh ad, so that button reaches Main3Activity whether or not an ad appears.
 */
package com.lanvetra.headortail.eurocointossheadortail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cdadmaw.maw.eurocointossheadortail.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main5Activity extends AppCompatActivity {
    /**
     * Set in onCreate and read by the back-to-Main3 handler, so onCreate must run before that
     * handler.
     */
    private InterstitialAd interstitialAd;



    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main5);

        MobileAds.initialize(this, getString(R.string.APPLICATION_ID));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this, getString(R.string.APPLICATION_ID));

        interstitialAd = new InterstitialAd(this);

       interstitialAd.setAdUnitId (getString(R.string.Original_admob_interstitial_ads_id));

       interstitialAd.loadAd(new AdRequest.Builder().build());

       // When the ad was shown, closing it is the only route onward, so navigation happens here.
       // Reloading afterwards lets a later press show a new ad.
       interstitialAd.setAdListener(new AdListener(){
           public void onAdClosed(){
               Intent intent = new Intent(Main5Activity.this, Main3Activity.class);
               startActivity(intent);

               AdRequest adRequest = new AdRequest.Builder().build();

               interstitialAd.loadAd(adRequest);
           }
       });

    }



    public void Activity5_up_one_linearlayout(View v){
        Intent intent= new Intent(this, Main3Activity.class);
        startActivity(intent);
    }                  //Action of button

    public void button_Go_back_to_MainActivity_from_Activity5_onclick(View v){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }            //Action of button

    public void goto_ActivityMain3_Tail_dollar(View v){
        Intent intent= new Intent(this, Main3Activity.class);
        startActivity(intent);
    }             //Action of button

    public void button_Go_back_to_Main3Activity_from_Activity5_onclick(View v){
        // isLoaded is false while the request is still pending or after it failed. The else branch
        // then navigates directly, so the press always leads somewhere.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
               else{
            Intent intent= new Intent(this, Main3Activity.class);
            startActivity(intent);
               }
    }              //Action of button

}
