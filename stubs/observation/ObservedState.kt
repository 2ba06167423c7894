// Stand-in (made-up name): a snapshot-observed value (MultiTypeHolder kind 8 records it).
package observation

class ObservedState(@JvmField var value: Any?)
