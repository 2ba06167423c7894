// media3's Clock (the handler factory: createHandler(looper, callback)) under a made-up name
// (ChipSelection's lock role).
package app.util5

typealias HandlerFactory = androidx.media3.common.util.Clock
