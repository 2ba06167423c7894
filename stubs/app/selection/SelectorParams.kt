// Stand-in: media3's TrackSelectionParameters.Builder under the names the player settings menu uses
// (ActionClickListener kinds 23 and 25); every call hands on to the served builder.
package app.selection

import androidx.media3.common.TrackSelectionParameters

typealias SelectorParams = TrackSelectionParameters

class SelectorParamsBuilder(params: SelectorParams) {
    private val builder: TrackSelectionParameters.Builder = params.buildUpon()

    fun clearTrackType(trackType: Int): SelectorParamsBuilder = apply { builder.clearOverridesOfType(trackType) }

    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean): SelectorParamsBuilder =
        apply { builder.setTrackTypeDisabled(trackType, disabled) }

    fun resetTextLanguages(): SelectorParamsBuilder = apply { builder.setPreferredTextLanguages() }

    fun resetTextRoles(): SelectorParamsBuilder = apply { builder.setPreferredTextRoleFlags(0) }

    fun resetTextFlags(): SelectorParamsBuilder = apply { builder.setIgnoredTextSelectionFlags(0) }

    fun build(): SelectorParams = builder.build()
}
