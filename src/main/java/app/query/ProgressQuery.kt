package app.query

import android.content.Context
import java.util.Date

/**
 * The training streak asked for at [date]: the finished plan days before it, or up to and
 * including it when [inclusive] (the day summary compares both to see whether this day grew the
 * streak).
 */
class ProgressQuery(val context: Context, val date: Date, val inclusive: Boolean)
