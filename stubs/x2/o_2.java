// Stand-in for Flutter's FlutterActivity (minified x2.o_2): no Dart VM, no rendering. Its
// onCreate makes the engine and lets the subclass configure it, as the real activity does.
package x2;

import android.app.Activity;
import android.os.Bundle;

public class o_2 extends Activity {
    private y2.c_2 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new y2.c_2();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(y2.c_2 flutterEngine) {
    }

    public y2.c_2 getFlutterEngine() {
        return flutterEngine;
    }
}
