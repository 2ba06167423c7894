/*
 * Adapts a DrataVioSession to DurationProvider, passing start time and duration through and always
 * reporting zero volume.
 */
package app.belvora

import app.teldavo.DrataVioSession

class SessionItem(val session: DrataVioSession) : DurationProvider {
    override fun getStartTime() = session.startTime

    override fun getDuration() = session.duration

    override fun getVolume() = 0.0
}
