package cr

import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login

/**
 * A bound function reference of the account screens (arity, receiver, owner, name, signature,
 * flags; [kind] picks the call). Kind 4: the log-in form's submit, Login.onLoginRequested(email,
 * password).
 */
class IntArrayProvider(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (this.receiver as Login).onLoginRequested(p1 as String, p2 as String)
        return Unit
    }
}
