/*
 * Memoizing wrapper: the first get calls the delegate under a lock and stores the result, and
 * later calls return the stored value through volatile fields without locking. The UNINITIALIZED
 * sentinel marks "not computed yet", so even a null result is cached.
 */
package app.inject;

import provider.Provider;

/** A {@link Provider} that wraps another {@link Provider} and memoizes result. */
public final class ScopedProvider implements ScopedSupplier {

  public static final Object UNINITIALIZED = new Object();

  public volatile UnscopedProvider delegate;

  public volatile Object value;

  public static ScopedSupplier of(UnscopedProvider delegate) {
    // An already scoped provider is returned as it is, so it never gets a second caching layer.
    if (delegate instanceof ScopedProvider) {
      return (ScopedSupplier) delegate;
    }
    ScopedProvider scoped = new ScopedProvider();
    scoped.value = UNINITIALIZED;
    scoped.delegate = delegate;
    return scoped;
  }

  @Override
  public Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentValue = value;
          // synchronized is reentrant, so a recursive call on the same thread may already have
          // stored a value; a different result here signals a dependency cycle.
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          value = result;

          // We can forget the delegate.
          delegate = null;
        }
      }
    }
    return result;
  }
}
