// Stand-in for AndroidX's insets controller below API 26 (minified e0.p1_2): the status bar's
// icons through the decor view's flags; the navigation bar's can't turn dark.
package e0;

import android.view.View;
import android.view.Window;

public class p1_2 extends a.a_2 {
    private final View decorView;

    public p1_2(Window window) {
        decorView = window.getDecorView();
    }

    void setFlag(int flag, boolean on) {
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void E(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void D(boolean light) {
    }
}
