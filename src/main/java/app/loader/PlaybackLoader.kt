/*
 * Bundles four unrelated routines that all read the shared untyped fields head and tail, each
 * casting them to a different type: a linked queue of PendingPost nodes, a cache-first lookup of
 * exercise video files, a parser that trims a parsed manifest down to selected tracks, and a
 * builder of rollout state from config JSON. Because the fields are reused, a caller must set head
 * and tail to the types a method expects before calling it, or the cast throws ClassCastException.
 * Only push and pop are synchronized; the other methods read the fields without locking.
 */
package app.loader

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import analytics.json.FeatureTag
import app.eventbus.PendingPost
import app.exercise.ExerciseVideoIdentifier
import app.exercise.ExerciseVideoRepository
import app.exercise.ExerciseVideoStore
import app.exercise.VideoUrlException
import androidx.media3.exoplayer.upstream.ParsingLoadable
import app.media.manifest.AdaptationSet
import app.media.manifest.Manifest
import app.media.manifest.ManifestParser
import app.media.manifest.Period
import app.media.manifest.Representation
import app.media.offline.TrackRef
import app.media.upstream.ParseOptions
import app.remoteconfig.ConfigContainer
import app.remoteconfig.ConfigStore
import app.remoteconfig.errors.ConfigException
import app.remoteconfig.rollouts.RolloutAssignmentBuilder
import app.remoteconfig.rollouts.RolloutsState
import de.pelnomex.tim.pelnomex.mfc_act.helpers.FileCache
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList

public class PlaybackLoader : ParsingLoadable.Parser<Any> {
    /**
     * Holds the first queue node for push and pop, the ExerciseVideoStore for fetchVideoUri, the
     * ManifestParser for parse, or the primary ConfigStore for parseRollouts.
     */
    @JvmField
    var head: Any? = null

    /**
     * Holds the last queue node, the FileCache, the list of TrackRef selections, or the fallback
     * ConfigStore, matching the use of head by the same method.
     */
    @JvmField
    var tail: Any? = null

    @Synchronized
    fun push(t: PendingPost) {
        // Appending links the node after the current last one, so pop later returns nodes in the
        // order they were pushed.
        val last = tail as PendingPost?
        if (last != null) {
            last.next = t
            tail = t
        } else {
            // An empty queue must have both ends null; a head without a tail means the two fields
            // went out of step, so the method fails instead of losing nodes.
            if (head as PendingPost? != null) {
                throw (IllegalStateException("Head present, but no tail"))
            }
            tail = t
            head = t
        }
        (this as java.lang.Object).notifyAll()
    }

    @Synchronized
    fun pop(): PendingPost? {
        // Returns null on an empty queue instead of waiting; callers that want to block must wait
        // on this object themselves, which push wakes with notifyAll.
        val pendingPost = head as PendingPost?
        if (pendingPost != null) {
            head = pendingPost.next
            // Clearing tail when the last node leaves keeps the invariant push checks, so the next
            // push starts a fresh list.
            if (head == null) {
                tail = null
            }
        }
        return pendingPost
    }

    suspend fun fetchVideoUri(exerciseVideoIdentifier: ExerciseVideoIdentifier): Uri {
        val exerciseVideoStore: ExerciseVideoStore = head as ExerciseVideoStore
        val fileCache: FileCache = tail as FileCache
        val md5Hash: String = exerciseVideoIdentifier.md5Hash()
        // The cache is keyed by the identifier's md5 hash, so a file already on disk is returned
        // with no network call.
        val file = File(fileCache.cacheDir, md5Hash)
        val exists: Boolean = file.exists()
        if (exists) {
            val msg = "Using cached file $md5Hash"
            Log.d(FeatureTag.EXERCISE_VIDEO.label, msg)
            val cacheFile: File = fileCache.getFile(md5Hash)
            val fileUri: Uri = Uri.fromFile(cacheFile)
            return fileUri
        }

        val default: Long = 0L
        // A missing key gives 0, so now minus 0 exceeds any ordinary expiry and the lookup goes
        // ahead.
        val long: Long = exerciseVideoStore.prefs.getLong(exerciseVideoIdentifier.md5Hash(), default)
        val now: Long = System.currentTimeMillis()
        // Example: if a video was marked unavailable at time T, any call before T plus
        // expiryMillis throws at once without asking the repository again.
        if (now - long < ExerciseVideoStore.expiryMillis) {
            val msg = "State cache says that the vide is not available"
            Log.d(FeatureTag.EXERCISE_VIDEO.label, msg)
            val videoUrlException = VideoUrlException("The video is not available. Source: state cache")
            throw videoUrlException
        }
        try {
            val msg = "Caching file $md5Hash"
            Log.d(FeatureTag.EXERCISE_VIDEO.label, msg)
            // ExerciseVideoRepository is the compiled (Java) form of the object's suspend function
            val exerciseVideoUrl: Uri =
                ExerciseVideoRepository.INSTANCE.fetchExerciseVideoUrl(exerciseVideoIdentifier) as Uri
            val exerciseVideoUrlStr: String = exerciseVideoUrl.toString()
            // fetchFile receives the remote URL together with the hash used as the cache name, and
            // its returned file becomes the file URI.
            val cacheFile: File = fileCache.fetchFile(md5Hash, exerciseVideoUrlStr)
            val fileUri: Uri = Uri.fromFile(cacheFile)
            return fileUri
        } catch (videoIsNotAvailable: VideoUrlException) {
            // Only VideoUrlException records the failure time; any other exception passes up
            // without marking, so the next call retries.
            val msg = "Marking file ${exerciseVideoIdentifier.md5Hash()} as not available"
            Log.d(FeatureTag.EXERCISE_VIDEO.label, msg)
            val prefs: SharedPreferences = exerciseVideoStore.prefs
            val edit: SharedPreferences.Editor = prefs.edit()
            val md5Hash2: String = exerciseVideoIdentifier.md5Hash()
            edit.putLong(md5Hash2, System.currentTimeMillis())
            edit.apply()
            throw videoIsNotAvailable
        }
    }

    @Throws(IOException::class)
    override fun parse(
        uri: Uri,
        parseOptions: ParseOptions
    ): Any {

        val manifestParser: ManifestParser =
            head as ManifestParser

        // With no track selection the parsed manifest is returned unchanged.
        val manifest: Manifest = manifestParser.parse(uri, parseOptions) as Manifest

        @Suppress("UNCHECKED_CAST")
        val trackRefs = tail as List<TrackRef>?

        if (trackRefs == null || trackRefs.isEmpty()) {
            return manifest
        }

        val trackRefList = LinkedList(trackRefs)
        // Grouping below relies on refs of the same period and adaptation set lying next to each
        // other after this sort.
        Collections.sort(trackRefList)
        // End marker for the look-ahead below
        trackRefList.add(TrackRef())

        val arrayList = ArrayList<Period>()
        var periodStartOffsetMs = 0L

        var i = 0
        while (i < manifest.periods.size) {
            // Example: refs (0,0,0), (0,0,1), (0,1,0), (2,0,0) keep representations 0 and 1 of set
            // 0 and representation 0 of set 1 in period 0, skip period 1, and keep set 0 of period
            // 2.
            if (trackRefList.peek()!!.periodIndex == i) {
                val period: Period = manifest.getPeriod(i)
                val adaptationSets = period.adaptationSets
                var trackRef: TrackRef = trackRefList.poll()!!
                val periodIndex = trackRef.periodIndex
                val arrayList2 = ArrayList<AdaptationSet>()
                while (true) {
                    val adaptationSetIndex = trackRef.adaptationSetIndex
                    val adaptationSet: AdaptationSet = adaptationSets[adaptationSetIndex]
                    val representations = adaptationSet.representations
                    val arrayList3 = ArrayList<Representation>()
                    // Collects representations until the next ref leaves this adaptation set; that
                    // ref is already polled and starts the next group or period.
                    do {
                        arrayList3.add(representations[trackRef.representationIndex])
                        trackRef = trackRefList.poll()!!
                    } while (trackRef.periodIndex == periodIndex && trackRef.adaptationSetIndex == adaptationSetIndex)

                    val adaptationSet2 = AdaptationSet(
                        adaptationSet.id,
                        adaptationSet.type,
                        arrayList3,
                        adaptationSet.accessibilityDescriptors,
                        adaptationSet.essentialProperties,
                        adaptationSet.supplementalProperties
                    )
                    arrayList2.add(adaptationSet2)

                    // A ref from another period is pushed back so the outer loop can match it
                    // against its own period index.
                    if (trackRef.periodIndex != periodIndex) {
                        trackRefList.addFirst(trackRef)
                        // A kept period's start is moved earlier by the summed durations of the
                        // periods dropped before it.
                        val startMs0 = period.startMs - periodStartOffsetMs
                        val period1 = Period(period.id, startMs0, arrayList2, period.eventStreams)
                        arrayList.add(period1)
                        break
                    }
                }
            } else {
                // A period with no selected track is dropped, and its duration is added to the
                // offset unless it equals the sentinel checked here.
                val periodDurationUs = manifest.getPeriodDurationUs(i)
                if (periodDurationUs != -9223372036854775807L) {
                    periodStartOffsetMs += periodDurationUs
                }
            }
            i++
        }

        val durationUs: Long = manifest.durationUs

        // The total duration shrinks by the same offset, while the sentinel passes through
        // unchanged.
        val newDurationUs = if (durationUs != -9223372036854775807L) {
            durationUs - periodStartOffsetMs
        } else {
            -9223372036854775807L
        }

        // Every field except the duration and the period list is copied from the parsed manifest.
        val manifest2 = Manifest(
            manifest.type,
            newDurationUs,
            manifest.dynamic,
            manifest.minBufferTimeUs,
            manifest.minUpdatePeriodUs,
            manifest.timeShiftBufferDepthUs,
            manifest.suggestedPresentationDelayUs,
            manifest.publishTimeMs,
            manifest.utcTiming,
            manifest.location,
            manifest.serviceDescription,
            manifest.programInfo,
            arrayList
        )

        return manifest2
    }

    @Throws(ConfigException::class)
    fun parseRollouts(configContainer: ConfigContainer): RolloutsState {
        val jsonArray = configContainer.rolloutsArray
        val fetchTimeMillis = configContainer.fetchTimeMillis
        // A set, so equal assignments built from duplicate entries are kept once.
        val hashSet = HashSet<Any?>()

        for (i in 0 until jsonArray.length()) {
            try {
                val jSONObject = jsonArray.getJSONObject(i)
                val string = jSONObject.getString("rolloutId")
                val jSONArray = jSONObject.getJSONArray("affectedParameterKeys")
                if (jSONArray.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            string,
                            jSONArray
                        )
                    )
                }
                // Only the first affected key is used; an empty key array yields an empty key.
                val optString = jSONArray.optString(0, "")
                var string2: String?
                val store: ConfigStore = head as ConfigStore

                // The value comes from the primary store's current container when that container
                // exists and holds the key.
                val container = store.current()

                if (container != null) {
                    string2 = try {
                        container.values.getString(optString)
                    } catch (e2: JSONException) {
                        null
                    }
                } else {
                    string2 = null
                }

                if (string2 == null) {
                    // When the primary store gives nothing, the fallback store is tried, and an
                    // empty string is used if neither has the key.
                    val fallbackContainer = (tail as ConfigStore).current()
                    var fallbackValue: String? = null
                    if (fallbackContainer != null) {
                        try {
                            fallbackValue = fallbackContainer.values.getString(optString)
                        } catch (e3: JSONException) {
                            // missing key falls back to an empty value
                        }
                    }
                    string2 = fallbackValue ?: ""
                }

                val builder = RolloutAssignmentBuilder()
                if (string == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = string
                val variantId = jSONObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (optString == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = optString
                builder.parameterValue = string2
                builder.fetchTimeMillis = fetchTimeMillis
                // Sets the lowest bit of setFlags together with the fields assigned above before
                // build is called.
                builder.setFlags = builder.setFlags or 1
                hashSet.add(builder.build())

            } catch (e: JSONException) {
                // Any malformed entry aborts the whole parse, so no partial RolloutsState is
                // returned.
                throw ConfigException(
                    e,
                    "Exception parsing rollouts metadata to create RolloutsState."
                )
            }
        }
        return RolloutsState(hashSet)
    }

}
