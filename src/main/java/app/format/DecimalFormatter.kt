package app.format

/** A number with at most [maxDecimals] and at least [minDecimals] fraction digits (DelegatingWrapper.formatWeightPrecise). */
object DecimalFormatter {
    @JvmStatic
    fun format(value: Float, maxDecimals: Int, minDecimals: Int): String = value.toDecimalString(minDecimals, maxDecimals)
}
