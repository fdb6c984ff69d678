// Stand-in for Flutter's MethodCall (minified i3.k_2): the method name and its arguments.
package i3;

import java.util.Map;

public final class k_2 {
    public final String a;
    public final Object b;

    public k_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }

    /** The argument of that key, from a map of arguments. */
    public Object a(String key) {
        return b instanceof Map ? ((Map<?, ?>) b).get(key) : null;
    }

    @Override
    public String toString() {
        return a + " " + b;
    }
}
