// Stand-in: the media3 Compose player surface (media3-ui-compose is not part of media3 1.5.1): a
// SurfaceView that the player draws its video on.
package app.video

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

@Composable
fun PlayerSurface(
    player: Player,
    modifier: Modifier,
    resizeMode: Int,
    contentScale: ContentScale,
    keepContentOnReset: Boolean,
    shutter: (@Composable () -> Unit)?,
) {
    AndroidView(
        factory = { context -> SurfaceView(context).also { player.setVideoSurfaceView(it) } },
        modifier = modifier,
        onRelease = { player.clearVideoSurfaceView(it) },
    )
}
