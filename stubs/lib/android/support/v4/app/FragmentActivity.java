// Stand-in for the old Android support library's FragmentActivity, which Glide 3's API names: nothing in the app uses it.
package android.support.v4.app;

import android.app.Activity;

/** Only here so that Glide 3's Glide.with overloads resolve. */
public class FragmentActivity extends Activity {
}
