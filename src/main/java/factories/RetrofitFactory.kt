package factories

import kotlinx.serialization.json.JsonBuilder

/**
 * The settings lambda that ApiHolder builds its Json with (kind 4: the session-replay events,
 * read leniently so that fields the app does not know are skipped). The decompiled code keeps such
 * lambdas in one class and picks the body by kind.
 */
class RetrofitFactory(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            4 -> builder.ignoreUnknownKeys = true
        }
    }
}
