// Stand-in: media3's StreamKey (a selected track: period, adaptation set, representation) under the
// name PlaybackLoader's manifest filter sorts; the no-argument form is the filter's end marker.
package app.media.offline

class TrackRef(
    @JvmField val periodIndex: Int = -1,
    @JvmField val adaptationSetIndex: Int = -1,
    @JvmField val representationIndex: Int = -1,
) : Comparable<TrackRef> {
    override fun compareTo(other: TrackRef): Int =
        compareValuesBy(this, other, { it.periodIndex }, { it.adaptationSetIndex }, { it.representationIndex })
}
