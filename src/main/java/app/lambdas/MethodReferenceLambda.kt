package app.lambdas

import app.callbacks2.OnboardingFragment
import kotlin.jvm.internal.FunctionReference
import training.TrainingMode

/**
 * A bound method reference of the onboarding screens (arity, receiver, owner, name, signature,
 * flags), kind picks the method: 21 is OnboardingFragment.decideMode(mode).
 */
class MethodReferenceLambda(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (boundReceiver as OnboardingFragment).decideMode(value as TrainingMode)
        return Unit
    }
}
