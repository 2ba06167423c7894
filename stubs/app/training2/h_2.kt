// Stand-in: a model-loader factory (made-up name): f builds the loader for an input.
package app.training2

interface h_2 {
    fun f(input: e3.h_2): app.util3.f0_2
}
