// j7: media3-common under made-up names (names.md R1): j0_2 = ParserException.
package j7

typealias j0_2 = androidx.media3.common.ParserException
