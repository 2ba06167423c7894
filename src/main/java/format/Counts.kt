package format

/** A count followed by its unit text, e.g. 3 and "x per week" give "3x per week". */
fun formatCount(count: Int, unitText: String): String = "$count$unitText"
