// Stand-in for the support library's Fragment: only its type is needed, so that Glide 3's
// with(...) overloads, which name it, compile. Nothing in the project creates one.
package android.support.v4.app;

public class Fragment {
}
