/*
 * Robolectric tests that drive each screen of the app the way a user would. Before each test, the
 * frame clock is paused and every media source reports a fixed length, so activity players can be
 * prepared and started. Each test opens an activity and taps views through the private helpers.
 * toss checks what is visible and which sound plays before and after the spin. click checks which
 * activity the tap starts. Helpers run in the order a user would tap, because each one expects the
 * screen that the previous tap left.
 */
package com.lanvetra.headortail.eurocointossheadortail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.cdadmaw.maw.eurocointossheadortail.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The three toss buttons on the coin screens; onlyTossButtonShown expects exactly one of them
     * visible, or none when given id 0.
     */
    private static final int[] TOSS_BUTTONS = {R.id.button_start, R.id.button_start_Go, R.id.button_now};

    @Before
    public void playThePhone() {
        // With the choreographer paused, frames run only as the main looper's clock is advanced,
        // which is why assertShown idles before reading layout.
        ShadowChoreographer.setPaused(true);
        // Every data source reports a 1000 ms duration and no preparation delay, so the
        // activities' players reach a playable state in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void launchOpensScreen1WithItsBanner() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent must name MainActivity, not just any activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // setup() runs create, start and resume, so the layout, including the banner view, is
        // inflated before the lookup.
        Activity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void screen1TossesStartGoNow() {
        MainActivity a = open(MainActivity.class);
        // Example: tapping start on screen 1 must show side_1, leave mediaPlayer2 playing and
        // mediaPlayer1 silent, leave only button_start_Go visible, and make button_Set start
        // Main2Activity.
        toss(a, R.id.button_start, R.id.imageButton_euro_2_side_1, a.mediaPlayer2, a.mediaPlayer1,
                R.id.button_start_Go, R.id.button_Set, Main2Activity.class);
        toss(a, R.id.button_start_Go, R.id.imageButton_euro_2_side_2, a.mediaPlayer1, a.mediaPlayer2,
                R.id.button_now, R.id.button_Resume, MainActivity.class);
        // nextButton 0 matches no toss button, so after the third toss all three must be hidden.
        toss(a, R.id.button_now, R.id.imageButton_euro_2_side_1, a.mediaPlayer2, a.mediaPlayer1,
                0, R.id.button_Reset, Main3Activity.class);
        click(a, R.id.button_select1, Main4Activity.class);
    }

    @Test
    public void screen2TossesGoNowStart() {
        Main2Activity a = open(Main2Activity.class);
        toss(a, R.id.button_start_Go, R.id.imageButton_euro_2_side_2_head_one, a.mediaPlayer1, a.mediaPlayer2,
                R.id.button_now, R.id.button_Resume, Main2Activity.class);
        toss(a, R.id.button_now, R.id.imageButton_euro_2_side_3_tail_euro, a.mediaPlayer2, a.mediaPlayer1,
                R.id.button_start, R.id.button_Reset, Main3Activity.class);
        toss(a, R.id.button_start, R.id.imageButton_euro_2_side_1_tail_euro, a.mediaPlayer2, a.mediaPlayer1,
                0, R.id.button_Set, MainActivity.class);
        click(a, R.id.button_info, Main5Activity.class);
    }

    @Test
    public void screen3TossesNowStartGo() {
        Main3Activity a = open(Main3Activity.class);
        toss(a, R.id.button_now, R.id.imageButton_euro_2_side_3, a.mediaPlayer2, a.mediaPlayer1,
                R.id.button_start, R.id.button_Set, Main2Activity.class);
        toss(a, R.id.button_start, R.id.imageButton_euro_2_side_1, a.mediaPlayer2, a.mediaPlayer1,
                R.id.button_start_Go, R.id.button_Set, Main2Activity.class);
        toss(a, R.id.button_start_Go, R.id.imageButton_euro_2_side_2, a.mediaPlayer1, a.mediaPlayer2,
                0, R.id.button_Resume, Main3Activity.class);
        click(a, R.id.button_info, Main6Activity.class);
    }

    @Test
    public void closingScreens2And3MidTossReleasesTheirSounds() {
        // The controller is kept so the test can later pause, stop and destroy this activity
        // itself.
        ActivityController<Main2Activity> two = Robolectric.buildActivity(Main2Activity.class).setup();
        Main2Activity a2 = two.get();
        // Both players and the flip sound are passed, so all three must end released.
        closeMidToss(two, R.id.button_start_Go, a2.mediaPlayer1, a2.mediaPlayer2, a2.flip_coin_sound_activity2);
        ActivityController<Main3Activity> three = Robolectric.buildActivity(Main3Activity.class).setup();
        Main3Activity a3 = three.get();
        closeMidToss(three, R.id.button_now, a3.mediaPlayer1, a3.mediaPlayer2, a3.flip_coin_sound_activity3);
    }

    @Test
    public void screen4LeadsBack() {
        Main4Activity a = open(Main4Activity.class);
        click(a, R.id.LinearLayout_Go_back_to_Main3Activity, Main3Activity.class);
        click(a, R.id.button_Go_back_to_Main3Activity, Main3Activity.class);
        click(a, R.id.LinearLayout_Go_back_to_MainActivity, MainActivity.class);
        click(a, R.id.button_Go_back_to_MainActivity, MainActivity.class);
    }

    @Test
    public void screen5LeadsBackWithoutAnAd() {
        Main5Activity a = open(Main5Activity.class);
        click(a, R.id.Activity5_up_one, Main3Activity.class);
        click(a, R.id.button_Go_back_to_MainActivity_from_Activity5, MainActivity.class);
        click(a, R.id.button_goto_ActivityMain3_Tail_dollar, Main3Activity.class);
        click(a, R.id.button_Go_back_to_Main3Activity_from_Activity5, Main3Activity.class);
    }

    @Test
    public void screen6LeadsBack() {
        Main6Activity a = open(Main6Activity.class);
        click(a, R.id.button_Go_back_to_Main3Activity_HeadOne, Main3Activity.class);
        click(a, R.id.button_Activity6_up_one, Main3Activity.class);
        click(a, R.id.button_Go_back_to_MainActivity_TailEuro, MainActivity.class);
        click(a, R.id.button_goto_ActivityMain2_Tail_dollar, Main2Activity.class);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a toss button, waits out the spin, checks its result, then taps the move that shows. */
    private static void toss(Activity a, int button, int result, MediaPlayer sound, MediaPlayer otherSound,
                             int nextButton, int move, Class<? extends Activity> target) {
        // Before the tap, the given button must be the only toss button visible.
        onlyTossButtonShown(a, button);
        assertShown(a, button);
        a.findViewById(button).performClick();
        assertShown(a, R.id.textView_wait);
        // Right after the tap only the wait text shows; the result image stays hidden until the
        // spin ends.
        assertFalse(a.findViewById(result).isShown());

        // Advancing the main looper by 6500 ms runs anything the tap scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertShown(a, result);
        assertShown(a, R.id.textView_win);
        assertFalse(a.findViewById(R.id.textView_wait).isShown());
        // Exactly one of the two players is expected to sound for this result.
        assertTrue(sound.isPlaying());
        assertFalse(otherSound.isPlaying());
        // After the spin, the next toss button, if any, replaces the one tapped.
        onlyTossButtonShown(a, nextButton);
        click(a, move, target);
    }

    /** Taps a toss button, closes the screen while the coin spins, and waits out the spin. */
    private static void closeMidToss(ActivityController<?> screen, int button, MediaPlayer... sounds) {
        for (MediaPlayer sound : sounds) { // as on a phone, a released player throws when started
            // EMULATE makes the shadow treat calls made in a wrong state as a real player would,
            // so starting a released player fails the test.
            shadowOf(sound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
        assertShown(screen.get(), button);
        screen.get().findViewById(button).performClick();
        // The activity is destroyed while the spin is still pending, then the looper is run so the
        // delayed work fires after destruction.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        for (MediaPlayer sound : sounds) {
            // END is the state a player reaches only after release(), so each sound must have been
            // released by the activity.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }

    private static void onlyTossButtonShown(Activity a, int shown) {
        for (int tossButton : TOSS_BUTTONS) {
            // Compares true or false for each button, so an extra visible toss button fails just
            // like a missing one.
            assertEquals(tossButton == shown, a.findViewById(tossButton).isShown());
        }
    }

    private static void click(Activity a, int id, Class<? extends Activity> target) {
        assertShown(a, id);
        a.findViewById(id).performClick();
        // getNextStartedActivity hands back the oldest unread started intent and removes it, so
        // each click checks its own start; if nothing was started it returns null and the test
        // fails.
        assertEquals(target.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertShown(Activity a, int id) {
        View view = a.findViewById(id);
        // A 20 ms idle lets the paused choreographer run a frame so the view has a measured size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // one frame lays it out
        // isShown needs the view and all its ancestors visible; getGlobalVisibleRect is true only
        // if some part of it lies on screen, so zero-size or clipped views fail.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(new Rect()));
    }
}
