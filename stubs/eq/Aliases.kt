// eq: kotlin.ranges under a made-up name (R1).
package eq

typealias g_2 = IntRange
