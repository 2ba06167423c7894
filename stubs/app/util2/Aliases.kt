// app.util2.InsetParams: a CoordinatorLayout child's layout params (their behavior).
package app.util2

typealias InsetParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
