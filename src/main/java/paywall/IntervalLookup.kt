/*
 * Finds the PeriodType2 with this identifier, else UNKNOWN.
 */
package paywall

fun fromIdentifier(identifier: String): PeriodType2 {
    return PeriodType2.entries.find {
        it.identifier == identifier
    } ?: PeriodType2.UNKNOWN
}
