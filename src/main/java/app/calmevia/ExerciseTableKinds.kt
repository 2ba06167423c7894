package app.calmevia

/** The columns of the small exercise table (one row per logged set). */
enum class ColumnKind { REPS, WEIGHT, RIR }

/** The table's two text looks: the header row and the set rows. */
enum class TextStyle { HEADLINE, CONTENT }
