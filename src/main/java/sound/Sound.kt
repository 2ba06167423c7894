// Kotlin name: the follow-along session's sounds (dratavio.ui.Sound) under the name its timer uses.
package sound

typealias Sound = dratavio.ui.Sound
