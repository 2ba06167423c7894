package app.ui3

import app.video.VideoHost
import de.talmeria.common.data.ExerciseCatalogEntry

/** The exercise the video page shows (LambdaDispatcher2's last kind). */
fun VideoHost.currentEntry(): ExerciseCatalogEntry = exercise
