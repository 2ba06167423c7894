package app.lambdas

import app.ui.dispatch.DispatchLambda

/**
 * A callback of the onboarding screens under its made-up name: the kind-switch lambda
 * `app.ui.dispatch.DispatchLambda`, whose kind 24 is the e-mail consent page's answer (the dialog
 * closes, the consent is logged, stored on the user and sent to the server).
 */
class onboardingcallbacks(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = DispatchLambda(kind, target).invoke(value)
}
