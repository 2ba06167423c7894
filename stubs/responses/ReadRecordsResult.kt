// Stand-in: a page of read records and the next page's token.
package responses

class ReadRecordsResult(@JvmField val pageToken: String?, @JvmField val records: List<records.Record>)
