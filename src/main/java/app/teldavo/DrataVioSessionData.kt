/*
 * Bundles one session with one workout so both travel together.
 */
package app.teldavo

data class DrataVioSessionData(val session: DrataVioSession, val training: DrataVioWorkout)
