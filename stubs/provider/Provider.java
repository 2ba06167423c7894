// Stand-in (made-up name): javax.inject's Provider.
package provider;

public interface Provider {
    Object get();
}
