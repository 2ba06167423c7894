package app.muscle.volume

data class VolumeSets(var plannedVolume: Float = 0.0f, var actualVolume: Float = 0.0f) {

    /**
     * NONE always yields 0, whatever is stored, e.g. actual 12.5 still gives 0.
     */
    fun getVolume(mode: VolumeMode): Float {
        return when (mode) {
            VolumeMode.ACTUAL ->
                this.actualVolume

            VolumeMode.PLANNED ->
                this.plannedVolume

            VolumeMode.NONE ->
                0f
        }
    }

    /** The actual volume under the name the muscle-load map adds to (InitializerRegistry). */
    var actual: Float
        get() = actualVolume
        set(value) { actualVolume = value }

    /** The planned volume under the name the muscle-load map adds to. */
    var planned: Float
        get() = plannedVolume
        set(value) { plannedVolume = value }

    override fun toString(): String {
        return "VolumeSets(planned=$plannedVolume, actual=$actualVolume)"
    }
}
