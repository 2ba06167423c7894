// Stand-in for material3's shape key tokens (internal there, made-up name): d the medium corner the
// indicator line of app.ui.SwitchLambda2 kind 15 falls back to.
package e1

enum class y_2 {
    d,
}
