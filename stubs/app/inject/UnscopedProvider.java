// Stand-in (made-up name): a dependency provider without scoping (Dagger's Provider).
package app.inject;

public interface UnscopedProvider {
    Object get();
}
