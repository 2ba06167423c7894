package app.muscle.volume

/**
 * Which set count a muscle volume shows: the sets done, the sets planned, or none.
 */
enum class VolumeMode {
    ACTUAL,
    PLANNED,
    NONE
}
