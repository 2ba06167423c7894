package dratavio.ui

/** The sheets the session screen opens over the running session. */
enum class DrataVioSheet { SETTINGS, VOLUME }
