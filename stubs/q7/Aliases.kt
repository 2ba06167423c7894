// media3 exoplayer under made-up names: v_2 ExoPlayer.
package q7

typealias v_2 = androidx.media3.exoplayer.ExoPlayer
