// media3 extractor names under the made-up names MultiStateHolder's varint reader uses.
package extractor

/** The input an extractor reads from (readFully). */
typealias StreamReader = androidx.media3.extractor.ExtractorInput
