// Stand-in: turns a record into the data point the service takes (the record itself here).
package protoconv

object RecordProtos {
    @JvmStatic
    fun toProto(record: records.Record): Any = record
}
