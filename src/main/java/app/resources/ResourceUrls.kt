/*
 * Builds download URLs for cacheable resources and holds two fixed playlists, each an id paired
 * with a list of ids, 26 in the first and 12 in the second. The URL depends only on the resource's
 * kind and its id fields.
 */
package app.resources

object ResourceUrls {
    // Music base URL
    const val MUSIC_BASE_URL = "https://media-cdn.example/video-trainings/v1" + "/music"

    // Music playlists configuration
    val primaryPlaylist: Pair<String, List<String>> = Pair(
        "e6b88623f7209b6c",
        listOf(
            "078037743ffb40af",
            "0aecb09ef4fb00b6",
            "0fa162490a2e4f45",
            "0fa6495156152c6f",
            "1395ed1834aa8b04",
            "1a4f6d9b6f676098",
            "248f33cfd5af6294",
            "2ccbe413750eb4d1",
            "2f2249270d47b694",
            "45f8025594a89bdd",
            "4a20972140f4c473",
            "4a3f6eed15408756",
            "588d1741682ea189",
            "5d0d64abafe30248",
            "5d2699d2938e15ad",
            "64a235f1f556fdde",
            "6eec49d7c062ed71",
            "72c094e5bce720e1",
            "7c3595e93dabb1ed",
            "8767dea2fe35a734",
            "a3a8ce1e4a9d1ce2",
            "a743890959ce66bd",
            "b39c2e8dda7d900d",
            "da263b9f2b46df86",
            "dcce0e8596a81b18",
            "e51bbd7e6e23cb2f",
        ),
    )

    /**
     * Same Pair shape as primaryPlaylist: an id first, then its list of ids.
     */
    val secondaryPlaylist: Pair<String, List<String>> = Pair(
        "9377b038eaec24ca",
        listOf(
            "177868e128ab6e2a",
            "1df1aef6e7e5ecc8",
            "219038f9fc73a407",
            "2446e21dbcd0e311",
            "3965e1b8579c6897",
            "3a73de4116c47afa",
            "49145b590b8933c4",
            "9d32ada788c44bf4",
            "be8c9c9eaf3f8a78",
            "c9520d81bc0c2513",
            "d05cd461b4d66e52",
            "d9cff985ad8e454f",
        ),
    )

    /**
     * The when needs no else because VideoResource and MusicResource are all of Resource's
     * subtypes the compiler knows. Video URLs use resourceId, not catalogExerciseId, and music
     * URLs append playlistId, filename and an .m4a extension to MUSIC_BASE_URL.
     */
    fun getResourceUrl(resource: Resource): String = when (resource) {
        is VideoResource -> "https://media-cdn.example/video-trainings/v1/exercise/${resource.resourceId}/video.mp4"
        is MusicResource -> "$MUSIC_BASE_URL/${resource.playlistId}/${resource.filename}.m4a"
    }
}
