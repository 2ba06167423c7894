// Stand-in (made-up name): something that hands out a flow of its states (kind 17).
package app.streams

import kotlinx.coroutines.flow.Flow

interface StateStream {
    val states: Flow<Any?>
}
