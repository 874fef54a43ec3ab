/*
 * Runs a coin-toss screen driven by three toss buttons that appear in turn. Each press hides the
 * previous result, plays a flip sound, and spins one vertical coin image by a random angle for six
 * seconds while fading it out. Then, 6.5 seconds later, it reveals a result image, plays a result
 * sound and shows the next buttons. The random angle only changes the spin; the image and sound
 * revealed are fixed for each button. onDestroy cancels pending reveals before releasing the three
 * MediaPlayers those reveals use.
 */
package com.lanvetra.headortail.eurocointossheadortail;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cdadmaw.maw.eurocointossheadortail.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * These views are null until onCreate looks them up, and every click listener and delayed
     * reveal below reads them.
     */
    Button button_select1;
    Button button_Set;
    Button button_Resume;
    Button button_Reset;
    Button button_set_wait;
    TextView textView_win;
    TextView textView_wait;
    ImageView image_euro_2_side_1;
    ImageView image_euro_2_side_2;
    ImageView image_euro_2_side_3;

    ImageView image_coin_vartical_1;
    ImageView image_coin_vartical_2;
    ImageView image_coin_vartical_3;

    Button start_button;
    Button start_Go_button;
    Button now_button;

    /**
     * Created in onCreate from raw resources: mediaPlayer1 plays head_wins, mediaPlayer2 plays
     * tail_wins, and flip_coin_sound plays at each toss. All three are released in onDestroy.
     */
    MediaPlayer mediaPlayer1;
    MediaPlayer mediaPlayer2;
    MediaPlayer flip_coin_sound;

    /**
     * Source of each toss's spin angle.
     */
    Random random;

    /**
     * End angle of the latest spin in degrees, from 360 to 719, overwritten by every toss.
     */
    int angle;


    private Random ran = new Random();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, getString(R.string.APPLICATION_ID));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        button_select1 = (Button) findViewById(R.id.button_select1);

        mediaPlayer1 = MediaPlayer.create(this, R.raw.head_wins);
        mediaPlayer2 = MediaPlayer.create(this, R.raw.tail_wins);

        flip_coin_sound = MediaPlayer.create(this, R.raw.fliping_coin_sound);

        textView_win = (TextView) findViewById(R.id.textView_win);
        textView_wait = (TextView) findViewById(R.id.textView_wait);

        image_coin_vartical_1 = (ImageView) findViewById(R.id.imageButton_coin_vartical_1);
        image_coin_vartical_2 = (ImageView) findViewById(R.id.imageButton_coin_vartical_2);
        image_coin_vartical_3 = (ImageView) findViewById(R.id.imageButton_coin_vartical_3);

        image_euro_2_side_1 = (ImageView) findViewById(R.id.imageButton_euro_2_side_1);
        image_euro_2_side_2 = (ImageView) findViewById(R.id.imageButton_euro_2_side_2);
        image_euro_2_side_3 = (ImageView) findViewById(R.id.imageButton_euro_2_side_3);

        start_button = (Button) findViewById(R.id.button_start);
        start_Go_button = (Button) findViewById(R.id.button_start_Go);
        now_button = (Button) findViewById(R.id.button_now);

        button_Set = (Button) findViewById(R.id.button_Set);
        button_Reset = (Button) findViewById(R.id.button_Reset);
        button_Resume = (Button) findViewById(R.id.button_Resume);

        button_set_wait = (Button) findViewById(R.id.button_set_wait);

        random = new Random();

        // First toss button. Its reveal shows image_euro_2_side_1, plays the tail sound and swaps
        // start_button for start_Go_button.
        start_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The previous toss may have left a result image and text visible, so those are
                // hidden before the new spin.
                button_select1.setVisibility(View.INVISIBLE);

                flip_coin_sound.start();

                image_euro_2_side_1.setVisibility(View.INVISIBLE);

                image_euro_2_side_2.setVisibility(View.INVISIBLE);

                textView_win.setVisibility(View.INVISIBLE);

                textView_wait.setVisibility(View.VISIBLE);

                button_set_wait.setVisibility(View.VISIBLE);

                // GONE takes the follow-up buttons out of the layout during the spin. The reveal
                // brings them back as VISIBLE or INVISIBLE, which keeps their space.
                button_Set.setVisibility(View.GONE);

                button_Resume.setVisibility(View.GONE);

                button_Reset.setVisibility(View.GONE);

                // nextInt(360) yields 0 to 359, so the angle is 360 to 719, which is at least one
                // full turn. For example, a draw of 47 gives 407 degrees, ending 47 degrees past
                // the start.
                angle = random.nextInt(360)+360;
                // The pivot is at half the view's own width and height, so the coin spins around
                // its centre.
                RotateAnimation rotateAnimation = new RotateAnimation(0,angle,
                        Animation.RELATIVE_TO_SELF,0.5f,
                        Animation.RELATIVE_TO_SELF,0.5f);
                // Without fillAfter, the image would snap back to 0 degrees when the six seconds
                // end.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(6000);
                // The spin starts slowly, speeds up, then slows again, easing to a stop at the
                // chosen angle.
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

                image_coin_vartical_1.startAnimation(rotateAnimation);

                // The 3.7 s fade runs alongside the 6 s rotation, so the coin is fully transparent
                // for the last 2.3 s of the spin.
                image_coin_vartical_1.animate().alpha(0).setDuration(3700);

                // The reveal fires at 6500 ms, 500 ms after the rotation ends. It is posted
                // through a view, so onDestroy can cancel it through the window's handler.
                image_euro_2_side_1.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // All three vertical coins are hidden, not only the one that spun, so no
                        // coin image stays beside the result.
                        image_coin_vartical_1.setVisibility(View.INVISIBLE);
                        image_coin_vartical_3.setVisibility(View.INVISIBLE);
                        image_coin_vartical_2.setVisibility(View.INVISIBLE);

                        textView_win.setVisibility(View.VISIBLE);
                        textView_wait.setVisibility(View.INVISIBLE);

                        button_set_wait.setVisibility(View.INVISIBLE);
                        image_euro_2_side_1.setVisibility(View.VISIBLE);

                        // The toss sequence advances here: start_button gives way to
                        // start_Go_button, whose own reveal later brings in now_button.
                        start_button.setVisibility(View.INVISIBLE);
                        start_Go_button.setVisibility(View.VISIBLE);
                        now_button.setVisibility(View.INVISIBLE);

                        button_select1.setVisibility(View.VISIBLE);

                        mediaPlayer2.start();

                        // The follow-up button differs per toss: Set after this one, Resume after
                        // the second, Reset after the third.
                        button_Set.setVisibility(View.VISIBLE);
                        button_Resume.setVisibility(View.INVISIBLE);
                        button_Reset.setVisibility(View.INVISIBLE);

                    }
                }, 6500);

            }
        });




        // Second toss button. It runs the same steps on image_coin_vartical_2, but its reveal
        // shows image_euro_2_side_2 with the head sound and leaves now_button as the next toss
        // button.
        start_Go_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_select1.setVisibility(View.INVISIBLE);

                flip_coin_sound.start();

                image_euro_2_side_1.setVisibility(View.INVISIBLE);

                image_euro_2_side_2.setVisibility(View.INVISIBLE);

                textView_win.setVisibility(View.INVISIBLE);

                textView_wait.setVisibility(View.VISIBLE);

                button_set_wait.setVisibility(View.VISIBLE);

                button_Set.setVisibility(View.GONE);

                button_Resume.setVisibility(View.GONE);

                button_Reset.setVisibility(View.GONE);


                angle = random.nextInt(360)+360;
                RotateAnimation rotateAnimation = new RotateAnimation(0,angle,
                        Animation.RELATIVE_TO_SELF,0.5f,
                        Animation.RELATIVE_TO_SELF,0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(6000);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

                image_coin_vartical_2.startAnimation(rotateAnimation);

                image_coin_vartical_2.animate().alpha(0).setDuration(3700);

                image_euro_2_side_2.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        image_coin_vartical_1.setVisibility(View.INVISIBLE);
                        image_coin_vartical_2.setVisibility(View.INVISIBLE);
                        image_coin_vartical_3.setVisibility(View.INVISIBLE);

                        image_euro_2_side_2.setVisibility(View.VISIBLE);

                        textView_win.setVisibility(View.VISIBLE);
                        textView_wait.setVisibility(View.INVISIBLE);

                        button_set_wait.setVisibility(View.INVISIBLE);

                        mediaPlayer1.start();


                        // Both earlier toss buttons are hidden, so now_button is the only way left
                        // to toss.
                        start_button.setVisibility(View.INVISIBLE);
                        start_Go_button.setVisibility(View.INVISIBLE);
                        now_button.setVisibility(View.VISIBLE);

                        button_select1.setVisibility(View.VISIBLE);

                        button_Resume.setVisibility(View.VISIBLE);
                        button_Reset.setVisibility(View.INVISIBLE);
                        button_Set.setVisibility(View.INVISIBLE);

                    }
                }, 6500);

            }
        });//Action of Coin Heads


        // Third toss button. It spins image_coin_vartical_3, and its reveal is posted on
        // image_euro_2_side_3 but shows image_euro_2_side_1 with the tail sound.
        now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_select1.setVisibility(View.INVISIBLE);

                flip_coin_sound.start();

                image_euro_2_side_2.setVisibility(View.INVISIBLE);
                image_euro_2_side_1.setVisibility(View.INVISIBLE);

                textView_win.setVisibility(View.INVISIBLE);

                textView_wait.setVisibility(View.VISIBLE);

                button_set_wait.setVisibility(View.VISIBLE);

                button_Set.setVisibility(View.GONE);

                button_Resume.setVisibility(View.GONE);

                button_Reset.setVisibility(View.GONE);

                angle = random.nextInt(360)+360;
                RotateAnimation rotateAnimation = new RotateAnimation(0,angle,
                        Animation.RELATIVE_TO_SELF,0.5f,
                        Animation.RELATIVE_TO_SELF,0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(6000);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

                image_coin_vartical_3.startAnimation(rotateAnimation);

                image_coin_vartical_3.animate().alpha(0).setDuration(3700);

                image_euro_2_side_3.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        image_coin_vartical_2.setVisibility(View.INVISIBLE);
                        image_coin_vartical_3.setVisibility(View.INVISIBLE);
                        image_coin_vartical_1.setVisibility(View.INVISIBLE);

                        image_euro_2_side_1.setVisibility(View.VISIBLE);

                        textView_win.setVisibility(View.VISIBLE);
                        textView_wait.setVisibility(View.INVISIBLE);

                        button_set_wait.setVisibility(View.INVISIBLE);

                        mediaPlayer2.start();


                        // This reveal hides all three toss buttons, and nothing in this class
                        // makes any of them visible again. button_Reset is the only follow-up
                        // shown.
                        start_button.setVisibility(View.INVISIBLE);
                        start_Go_button.setVisibility(View.INVISIBLE);
                        now_button.setVisibility(View.INVISIBLE);

                        button_select1.setVisibility(View.VISIBLE);

                        button_Set.setVisibility(View.INVISIBLE);
                        button_Reset.setVisibility(View.VISIBLE);
                        button_Resume.setVisibility(View.INVISIBLE);

                    }
                }, 6500);

            }
        });


    }


    /**
     * Each of these handlers starts one activity for the pressed view: set opens Main2Activity,
     * Reset opens Main3Activity, and Resume opens MainActivity again.
     */
    public void set_onclick(View v){
        Intent intent= new Intent(this, Main2Activity.class);
        startActivity(intent);
    }     //Action of button

    public void Reset_onclick(View v){
        Intent intent= new Intent(this, Main3Activity.class);
        startActivity(intent);
    }     //Action of button

    public void Resume_onclick(View v){
        Intent intent= new Intent(this, MainActivity.class);
        startActivity(intent);
    }     //Action of button


    /**
     * Opens Main4Activity. Like the handlers above, it takes the pressed View and ignores it.
     */
    public void info_activity_1(View v) {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // While the views are attached, View.postDelayed queues on this decor view handler. It is
        // null when no view tree is attached, which is why it is checked.
        Handler handler = getWindow().getDecorView().getHandler();
        if (handler != null) { // a toss still waiting would start a released player
            handler.removeCallbacksAndMessages(null);
        }
        mediaPlayer1.release();
        mediaPlayer2.release();
        flip_coin_sound.release();
        super.onDestroy();
    }
}
