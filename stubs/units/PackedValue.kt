// Stand-ins (made-up names): a value packed in a Long and what hands one out (MultiTask kind 20).
package units

class PackedValue(val packed: Long)

interface PackedValueSource {
    fun packedValue(): Long
}
