// i8: media3-extractor under made-up names (names.md R1): p_2 = ExtractorInput, i0_2 = the track
// output's CryptoData.
package i8

typealias p_2 = androidx.media3.extractor.ExtractorInput

typealias i0_2 = androidx.media3.extractor.TrackOutput.CryptoData
