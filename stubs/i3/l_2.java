// Stand-in for Flutter's MethodChannel.MethodCallHandler: takes one call and its reply.
package i3;

public interface l_2 {
    void a(k_2 call, m_2 result);
}
