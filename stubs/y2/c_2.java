// Stand-in for Flutter's FlutterEngine (minified y2.c_2): only its Dart executor (c), whose
// binary messenger (j) is Dart's end of every channel.
package y2;

public final class c_2 {
    public final DartExecutor c = new DartExecutor();

    public static final class DartExecutor {
        public final Object j = new h3.o_2();
    }
}
