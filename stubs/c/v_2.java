// Stand-in for AndroidX's edge-to-edge from API 29 (minified c.v_2): transparent bars; with the
// automatic styles used here, the system keeps the navigation bar's contrast scrim.
package c;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class v_2 extends u_2 {
    @Override
    public void A(i0_2 statusBarStyle, i0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.A(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
