// Stand-in for AndroidX's WindowInsetsControllerCompat implementation (minified a.a_2): hands on
// to androidx.core's WindowInsetsControllerCompat, which picks the way for the API level.
package a;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class a_2 {
    private final WindowInsetsControllerCompat controller;

    protected a_2(Window window) {
        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** A light status bar: dark icons. */
    public void E(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    /** A light navigation bar: dark icons. */
    public void D(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
