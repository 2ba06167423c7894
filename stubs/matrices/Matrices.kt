// Stand-ins: a 3x3 matrix's nine values and where one comes from.
package matrices

class MatrixHolder(@JvmField val values: FloatArray = FloatArray(9)) {
    override fun toString(): String = values.joinToString(" ")
}

fun interface MatrixSource {
    fun matrix(): MatrixHolder
}
