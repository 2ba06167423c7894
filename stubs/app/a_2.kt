// app.a_2: the task for a Firebase component's set-up (made-up names): already complete with the component's value.
package app

object a_2 {
    @JvmStatic
    fun x(component: xk.e_2): tg.q_2 = tg.q_2().also { it.m(component.value) }
}
