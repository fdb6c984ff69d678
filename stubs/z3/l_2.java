// Stand-in for Kotlin's one-argument function type (minified z3.l_2).
package z3;

public interface l_2 {
    Object f(Object argument);
}
