// Stand-in for AppCompatActivity of Android's support library (com.android.support:appcompat-v7),
// which no registry here serves. The activities call only what android.app.Activity has.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real class, this needs no AppCompat theme and adds no action bar.
 */
public class AppCompatActivity extends Activity {
}
