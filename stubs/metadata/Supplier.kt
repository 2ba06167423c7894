// Stand-in (made-up name): a crash report's user metadata (app.scheduling.BackgroundTask kind 1):
// the store it is written to and the user id, if one is set.
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference

class Supplier(
    @JvmField val profileStore: storage.ProfileStore,
    @JvmField val userIdReference: AtomicMarkableReference<String> = AtomicMarkableReference(null, false),
)
