// Stand-in for a library-internal class of Compose Material 3 (a sheet's anchors built from a map
// of value -> position, made-up name); only what LambdaDispatcher2 (kind 3) names.
package app.anchors

class MapAnchors<T>(positions: Map<T, Float>)
