// Stand-in for AndroidX's insets controller from API 30 (minified e0.r1_2): the bars' icons
// through the window's WindowInsetsController.
package e0;

import android.view.Window;
import android.view.WindowInsetsController;

public class r1_2 extends a.a_2 {
    private final WindowInsetsController controller;

    public r1_2(Window window) {
        controller = window.getInsetsController();
    }

    private void setAppearance(int appearance, boolean on) {
        controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
    }

    @Override
    public void E(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void D(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
