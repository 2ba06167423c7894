// Stand-in: the answer to an insert.
package results

class InsertRecordsResult
