// Stand-ins (made-up names): Firebase's object encoder (a(obj, context) writes obj) and its
// encoding exception, as te.Holder's encode() uses them.
package tj

interface d_2 {
    fun a(obj: Any, context: Any)
}

class b_2(message: String) : RuntimeException(message)
