// Stand-in for Flutter's MethodChannel.Result (minified i3.m_2): the reply to one call.
package i3;

public interface m_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
