package h6

import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity

/**
 * A bound function reference of the account screens (arity, receiver, owner, name, signature,
 * flags; [kind] picks the call). Kind 19: the reset form's button,
 * PasswordResetActivity.executePasswordReset(email).
 */
class Mutable(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as PasswordResetActivity).executePasswordReset(p1 as String)
        return Unit
    }
}
