/*
 * Runs a three-step coin toss screen: each of three buttons spins one coin image for 6000 ms,
 * fades it, and at 6500 ms swaps in a result image, the win text and a clip, leaving a different
 * set of buttons showing. The result depends only on which button was pressed: the first and third
 * tosses end with the tail_wins clip and the second with head_wins, while the random number only
 * sets the spin angle. All three listeners share the view fields, the angle field and the three
 * players created in onCreate, and onDestroy releases those players after dropping pending
 * results. The public View-taking methods open other screens.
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

public class Main2Activity extends AppCompatActivity {

    /**
     * Spin in degrees for the latest toss. Each click overwrites it before building its animation,
     * so it carries nothing between tosses.
     */
    int angle;

    /**
     * The coins (vartical) and result images (side) pair up by number: toss button N spins coin N
     * and reveals side N.
     */
    ImageView image_coin_vartical_1_tail_euro,image_coin_vartical_2_head_one, image_coin_vartical_3_tail_euro, image_euro_2_side_1_tail_euro,image_euro_2_side_2_head_one, image_euro_2_side_3_tail_euro;

    /**
     * start, Go and now run the three tosses. Set, Reset and Resume are shown one at a time after
     * a result, and button_set_wait is shown only while a toss is running.
     */
    Button start_button, start_Go_button, now_button, button_Set, button_Reset, button_Resume, button_set_wait;

    TextView textView_win, textView_wait;

    Random random;

    private Random ran = new Random();

    /**
     * mediaPlayer1 plays head_wins and mediaPlayer2 plays tail_wins. All three are created in
     * onCreate and must stay unreleased while any result runnable is queued.
     */
    MediaPlayer mediaPlayer1, mediaPlayer2, flip_coin_sound_activity2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The ad SDK is started with the app ID from resources before the banner's request is
        // built and loaded.
        MobileAds.initialize(this,
                getString(R.string.APPLICATION_ID));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mediaPlayer1 = MediaPlayer.create(this, R.raw.head_wins);
        mediaPlayer2 = MediaPlayer.create(this, R.raw.tail_wins);
        flip_coin_sound_activity2 = MediaPlayer.create(this, R.raw.fliping_coin_sound);

        textView_win = (TextView) findViewById(R.id.textView_win);
        textView_wait = (TextView) findViewById(R.id.textView_wait);




        image_coin_vartical_1_tail_euro = (ImageView) findViewById(R.id.imageButton_coin_vartical_1_tail_euro);
        image_coin_vartical_2_head_one = (ImageView) findViewById(R.id.imageButton_coin_vartical_2_head_one);
        image_coin_vartical_3_tail_euro = (ImageView) findViewById(R.id.imageButton_coin_vartical_3_tail_euro);
        image_euro_2_side_1_tail_euro = (ImageView) findViewById(R.id.imageButton_euro_2_side_1_tail_euro);
        image_euro_2_side_2_head_one = (ImageView) findViewById(R.id.imageButton_euro_2_side_2_head_one);
        image_euro_2_side_3_tail_euro = (ImageView) findViewById(R.id.imageButton_euro_2_side_3_tail_euro);
        start_button = (Button) findViewById(R.id.button_start);
        start_Go_button = (Button) findViewById(R.id.button_start_Go);
        now_button = (Button) findViewById(R.id.button_now);
        button_Set = (Button) findViewById(R.id.button_Set);
        button_Reset = (Button) findViewById(R.id.button_Reset);
        button_Resume = (Button) findViewById(R.id.button_Resume);
        button_set_wait = (Button) findViewById(R.id.button_set_wait);



        random = new Random();

        // First toss. The flip sound plays at once, all three result images and the win text are
        // hidden, and the wait text appears. The navigation buttons become GONE so they take no
        // space while the coin spins.
        start_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flip_coin_sound_activity2.start();
                image_euro_2_side_1_tail_euro.setVisibility(ImageView.INVISIBLE);
                image_euro_2_side_2_head_one.setVisibility(ImageView.INVISIBLE);
                image_euro_2_side_3_tail_euro.setVisibility(ImageView.INVISIBLE);


                textView_win.setVisibility(TextView.INVISIBLE);

                textView_wait.setVisibility(TextView.VISIBLE);
                button_set_wait.setVisibility(Button.VISIBLE);

                button_Set.setVisibility(Button.GONE);
                button_Resume.setVisibility(Button.GONE);
                button_Reset.setVisibility(Button.GONE);

                // nextInt(360) gives 0..359, so the spin is 360..719 degrees: at least one full
                // turn and under two. For example, a draw of 90 gives 450, ending a quarter turn
                // from where the coin started.
                angle = random.nextInt(360) + 360;

                // Pivoting at 0.5 of the view's own width and height turns the coin about its
                // centre. Fill-after holds the final angle instead of snapping back when the 6000
                // ms run ends, and the interpolator starts and ends the spin slowly.
                Animation rotateAnimation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(6000);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                image_coin_vartical_1_tail_euro.startAnimation(rotateAnimation);
                // The fade runs 8000 ms, longer than the spin, so the coin is still partly visible
                // when the runnable hides it at 6500 ms.
                image_coin_vartical_1_tail_euro.animate().alpha(0.0f).setDuration(8000);

                // The result runnable is queued on the UI thread 500 ms after the spin's 6000 ms
                // duration, so the result appears after the spin has finished.
                image_euro_2_side_1_tail_euro.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hides all three coins, not just the spun one, so only the revealed side
                        // image remains.
                        image_coin_vartical_1_tail_euro.setVisibility(ImageView.INVISIBLE);
                        image_coin_vartical_3_tail_euro.setVisibility(ImageView.INVISIBLE);
                        image_coin_vartical_2_head_one.setVisibility(ImageView.INVISIBLE);
                        textView_win.setVisibility(TextView.VISIBLE);
                        textView_wait.setVisibility(TextView.INVISIBLE);
                        button_set_wait.setVisibility(Button.INVISIBLE);
                        image_euro_2_side_1_tail_euro.setVisibility(ImageView.VISIBLE);
                        // After this toss all three toss buttons are hidden, and Set is the only
                        // navigation button shown.
                        start_button.setVisibility(Button.INVISIBLE);
                        start_Go_button.setVisibility(Button.INVISIBLE);
                        now_button.setVisibility(Button.INVISIBLE);

                        mediaPlayer2.start();

                        button_Set.setVisibility(Button.VISIBLE);
                        button_Resume.setVisibility(Button.INVISIBLE);
                        button_Reset.setVisibility(Button.INVISIBLE);



                    }


                }, 6500);




            }

        });

        // Second toss, spinning coin 2. It differs from the first in hiding coin 3 up front and
        // leaving result image 3 as it is.
        start_Go_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                image_coin_vartical_3_tail_euro.setVisibility(ImageView.INVISIBLE);
                flip_coin_sound_activity2.start();
                image_euro_2_side_1_tail_euro.setVisibility(ImageView.INVISIBLE);
                image_euro_2_side_2_head_one.setVisibility(ImageView.INVISIBLE);


                textView_win.setVisibility(TextView.INVISIBLE);

                textView_wait.setVisibility(TextView.VISIBLE);
                button_set_wait.setVisibility(Button.VISIBLE);
                button_Set.setVisibility(Button.GONE);
                button_Resume.setVisibility(Button.GONE);
                button_Reset.setVisibility(Button.GONE);

                angle = random.nextInt(360) + 360;

                Animation rotateAnimation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(6000);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                image_coin_vartical_2_head_one.startAnimation(rotateAnimation);
                image_coin_vartical_2_head_one.animate().alpha(0.0f).setDuration(8000);

                image_euro_2_side_2_head_one.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        image_coin_vartical_1_tail_euro.setVisibility(ImageView.INVISIBLE);
                        image_coin_vartical_2_head_one.setVisibility(ImageView.INVISIBLE);
                        image_coin_vartical_3_tail_euro.setVisibility(ImageView.INVISIBLE);
                        textView_win.setVisibility(TextView.VISIBLE);
                        textView_wait.setVisibility(TextView.INVISIBLE);
                        button_set_wait.setVisibility(Button.INVISIBLE);
                        image_euro_2_side_2_head_one.setVisibility(ImageView.VISIBLE);
                        start_button.setVisibility(Button.INVISIBLE);
                        start_Go_button.setVisibility(Button.INVISIBLE);
                        // Unlike the first toss, this result shows now_button, making the third
                        // toss the next step, and offers Resume rather than Set.
                        now_button.setVisibility(Button.VISIBLE);

                        // Plays the head_wins clip; this is the only toss here that does.
                        mediaPlayer1.start();


                        button_Resume.setVisibility(Button.VISIBLE);
                        button_Reset.setVisibility(Button.INVISIBLE);
                        button_Set.setVisibility(Button.INVISIBLE);

                    }


                }, 6500);
            }

        });

        // Third toss, spinning coin 3. Like the second, it leaves result image 3 untouched until
        // the runnable shows it.
        now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                flip_coin_sound_activity2.start();
                image_euro_2_side_1_tail_euro.setVisibility(ImageView.INVISIBLE);
                image_euro_2_side_2_head_one.setVisibility(ImageView.INVISIBLE);


                textView_win.setVisibility(TextView.INVISIBLE);

                textView_wait.setVisibility(TextView.VISIBLE);
                button_set_wait.setVisibility(Button.VISIBLE);
                button_Set.setVisibility(Button.GONE);
                button_Resume.setVisibility(Button.GONE);
                button_Reset.setVisibility(Button.GONE);

                angle = random.nextInt(360) + 360;

                Animation rotateAnimation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(6000);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                image_coin_vartical_3_tail_euro.startAnimation(rotateAnimation);
                image_coin_vartical_3_tail_euro.animate().alpha(0.0f).setDuration(8000);

                image_euro_2_side_3_tail_euro.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        image_coin_vartical_2_head_one.setVisibility(ImageView.INVISIBLE);
                        image_coin_vartical_3_tail_euro.setVisibility(ImageView.INVISIBLE);
                        image_coin_vartical_1_tail_euro.setVisibility(ImageView.INVISIBLE);
                        textView_win.setVisibility(TextView.VISIBLE);
                        textView_wait.setVisibility(TextView.INVISIBLE);
                        button_set_wait.setVisibility(Button.INVISIBLE);
                        image_euro_2_side_3_tail_euro.setVisibility(ImageView.VISIBLE);
                        // This result brings start_button back so the cycle can begin again, and
                        // it offers Reset.
                        start_button.setVisibility(Button.VISIBLE);
                        start_Go_button.setVisibility(Button.INVISIBLE);
                        now_button.setVisibility(Button.INVISIBLE);

                        mediaPlayer2.start();


                        button_Set.setVisibility(Button.INVISIBLE);
                        button_Reset.setVisibility(Button.VISIBLE);
                        button_Resume.setVisibility(Button.INVISIBLE);

                    }


                }, 6500);
            }

        });

    }

    /**
     * Set opens MainActivity. These public handlers take the clicked View, which is the signature
     * Android needs for a method named in a layout's onClick attribute.
     */
    public void set_onclick(View view) {
        Intent intent = new Intent(Main2Activity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Reset opens Main3Activity.
     */
    public void Reset_onclick(View view) {
        Intent intent = new Intent(Main2Activity.this, Main3Activity.class);
        startActivity(intent);
    }

    /**
     * Resume asks for Main2Activity again. Under the default launch mode, a new instance comes up
     * with the layout's initial visibility.
     */
    public void Resume_onclick(View view) {

        Intent intent = new Intent(Main2Activity.this, Main2Activity.class);
        startActivity(intent); }

    /**
     * Opens Main5Activity.
     */
    public void info_activity_2(View view) {
        Intent intent = new Intent(Main2Activity.this, Main5Activity.class);
        startActivity(intent); }

    @Override
    protected void onDestroy() {
        // The decor view returns the same UI-thread handler that View.postDelayed queues on, so
        // clearing it with a null token drops every pending result runnable. The handler is null
        // when the decor view is detached.
        Handler handler = getWindow().getDecorView().getHandler();
        if (handler != null) { // a toss still waiting would start a released player
            handler.removeCallbacksAndMessages(null);
        }
        // The players are released only after the queue is cleared, and super.onDestroy runs last.
        mediaPlayer1.release();
        mediaPlayer2.release();
        flip_coin_sound_activity2.release();
        super.onDestroy();
    }
}
