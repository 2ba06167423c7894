// Stand-in for Compose foundation's internal text-selection handle kinds.
package input

enum class HandleType { Cursor, SelectionStart, SelectionEnd }
