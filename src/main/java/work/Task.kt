package work

/** A unit of work whose running job SessionHelper kind 2 keeps (one at a time). */
open class Task
