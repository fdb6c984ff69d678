// Stand-in for AndroidX's edge-to-edge from API 26 (minified c.t_2): the navigation bar too
// takes its style's scrim and icon colour.
package c;

import android.view.View;
import android.view.Window;

public class t_2 extends s_2 {
    @Override
    public void A(i0_2 statusBarStyle, i0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.A(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }

    @Override
    a.a_2 controller(Window window) {
        return new e0.q1_2(window);
    }
}
