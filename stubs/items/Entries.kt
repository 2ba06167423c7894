// Stand-ins: library entry types under made-up names (items.*) that app.sort.ItemComparator's
// kinds 0-7 and 22 order by their key. Their libraries' classes can't be named with confidence;
// each holds just the key that the comparator reads.
package items

class OrderedEntry(@JvmField val key: Comparable<*>?)

class SortedRecord(@JvmField val key: Comparable<*>?)

class ResponseDelivery(@JvmField val key: Comparable<*>?)

class Outline(@JvmField val key: Comparable<*>?)

class IndexedEntry(@JvmField val key: Comparable<*>?)

class PositionedEntry(@JvmField val key: Comparable<*>?)

class KeyedEntry(@JvmField val key: Comparable<*>?)

class InjuryRegionOption(@JvmField val key: Comparable<*>?)

class Listener(@JvmField val key: Comparable<*>?)
