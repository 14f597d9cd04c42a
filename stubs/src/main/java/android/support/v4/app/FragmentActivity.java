// Stand-in for the support library's FragmentActivity: only its type is needed, so that Glide 3's
// with(...) overloads, which name it, compile. The project's activities extend AppCompatActivity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
