// Stand-in for AndroidX's edge-to-edge below API 26 (minified c.s_2): the content goes behind
// the bars; the status bar takes its style's scrim and icon colour; the navigation bar, whose
// icons can't turn dark here, takes the dark scrim.
package c;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;

public class s_2 extends o4.b_2 {
    @Override
    public void A(i0_2 statusBarStyle, i0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
        a.a_2 controller = controller(window);
        controller.E(!statusBarIsDark);
        controller.D(!navigationBarIsDark);
    }

    a.a_2 controller(Window window) {
        return new e0.p1_2(window);
    }
}
