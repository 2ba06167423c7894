package app.inject;

import provider.Provider;

/**
 * {@link Provider} for scoped dependencies.
 */
public interface ScopedSupplier extends Provider {
}
