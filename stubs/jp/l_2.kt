// Stand-in for a library-internal holder of kotlin (made-up name): x its value (app.ui.SwitchLambda2
// kind 14 reads a text from it).
package jp

interface l_2 {
    val x: Any?
}
