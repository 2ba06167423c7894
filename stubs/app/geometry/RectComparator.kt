// Stand-in (made-up name): how LambdaDispatcher2 (kind 4) compares two rectangles: mode 16 asks
// whether they overlap, any other mode whether the second holds the first's center.
package app.geometry

interface RectComparator {
    val mode: Int
}
