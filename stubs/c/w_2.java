// Stand-in for AndroidX's edge-to-edge from API 30 (minified c.w_2): content reaches into the
// display cutout on every edge; icon colours go through the insets controller.
package c;

import android.view.Window;
import android.view.WindowManager;

public class w_2 extends v_2 {
    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    @Override
    a.a_2 controller(Window window) {
        return new e0.r1_2(window);
    }
}
