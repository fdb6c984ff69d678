// Stand-in for Flutter's binary messenger (minified h3.o_2). There is no Dart VM and no codec:
// the Dart side's part (the start, the tests) sends method calls straight to the handler that
// a channel set, and what Android invokes on Dart is kept in toDart.
package h3;

import i3.k_2;
import i3.l_2;
import i3.m_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class o_2 {
    private final Map<String, l_2> handlers = new HashMap<>();
    public final List<k_2> toDart = new ArrayList<>();

    public void setHandler(String channel, l_2 handler) {
        handlers.put(channel, handler);
    }

    /** A call from Dart: the reply arrives in the returned Reply, now or later. */
    public Reply send(String channel, String method, Map<String, ?> arguments) {
        Reply reply = new Reply();
        l_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.error("MissingPluginException", "No handler on channel " + channel, null);
        } else {
            handler.a(new k_2(method, arguments), reply);
        }
        return reply;
    }

    public void invokeOnDart(String method, Object arguments, m_2 callback) {
        toDart.add(new k_2(method, arguments));
    }

    public static final class Reply implements m_2 {
        public String kind;
        public Object value;
        public int count;

        /**
         * A second answer here overwrites kind and value and raises count, whereas a Flutter
         * engine throws IllegalStateException when one call is replied to twice.
         */
        private void answer(String kind, Object value) {
            this.value = value;
            this.kind = kind;
            count++;
        }

        @Override
        public void success(Object result) {
            answer("success", result);
        }

        @Override
        public void error(String code, String message, Object details) {
            answer("error " + code, message);
        }

        @Override
        public void notImplemented() {
            answer("notImplemented", null);
        }

        @Override
        public String toString() {
            return kind + (value != null ? " " + value : "");
        }
    }
}
