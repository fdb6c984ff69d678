// Stand-in for the minified Flutter helper that MainActivity calls from API 29 on.
package io.flutter.embedding.engine.renderer;

import android.view.Window;

public final class c_2 {
    /** Turns the navigation bar's contrast scrim off. */
    public static void s(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
