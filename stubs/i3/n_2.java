// Stand-in for Flutter's MethodChannel (minified i3.n_2), over the messenger stand-in.
package i3;

public final class n_2 {
    private final h3.o_2 messenger;
    private final String name;

    public n_2(h3.o_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the Dart side's calls. */
    public void b(l_2 handler) {
        messenger.setHandler(name, handler);
    }

    /** Invokes a method on the Dart side. */
    public void a(String method, Object arguments, m_2 callback) {
        messenger.invokeOnDart(method, arguments, callback);
    }
}
