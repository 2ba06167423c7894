package app.measures

/** The kinds of measurement a user records (the profile's weight popup asks for BODY_WEIGHT). */
enum class MeasureType {
    BODY_WEIGHT
}
