// Stand-in for AndroidX's WindowInsetsControllerCompat implementation (minified a.a_2).
package a;

public abstract class a_2 {
    /** A light status bar: dark icons. */
    public abstract void E(boolean light);

    /** A light navigation bar: dark icons. */
    public abstract void D(boolean light);
}
