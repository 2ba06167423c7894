// media3 common under made-up names (the player's track settings: ClickHandler mode 2,
// WeightListAdapter mode 1): q0_2 / g_2 Player, z0 TrackGroup, a1_2 TrackSelectionOverride;
// j0_2 ParserException (TaggedDispatcher's extractor kinds).
package j7

typealias q0_2 = androidx.media3.common.Player
typealias g_2 = androidx.media3.common.Player
typealias z0 = androidx.media3.common.TrackGroup
typealias a1_2 = androidx.media3.common.TrackSelectionOverride

typealias j0_2 = androidx.media3.common.ParserException
