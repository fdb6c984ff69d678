// Stand-in for Play Billing's ProductDetailsResponseListener.
package l1;

public interface i_2 {
    void a(h_2 result, n_2 productDetails);
}
