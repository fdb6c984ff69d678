// Stand-in for AndroidX's insets controller from API 26 (minified e0.q1_2): the navigation
// bar's icons too, through the decor view's flags.
package e0;

import android.view.View;
import android.view.Window;

public class q1_2 extends p1_2 {
    public q1_2(Window window) {
        super(window);
    }

    @Override
    public void D(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
