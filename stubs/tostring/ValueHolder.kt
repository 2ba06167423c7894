// Stand-in (made-up name): one entry of a toString helper's chain (kind 2).
package tostring

class ValueHolder {
    @JvmField var value: Any? = null
    @JvmField var next: ValueHolder? = null
}
