package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.util.Log
import analytics.json.FeatureTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import persistence.Supplier
import utils.FirebaseUtils
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * A helper class handling a file cache folder in the application specific cache directory
 * of a device.
 */
class FileCache private constructor(
    /**
     * Absolute path to the location of the folder managed by the cache instance.
     */
    val cacheDir: File
) {
    /**
     * A helper object that provides a std::filesystem-like API for managing a folder
     * in the application specific cache directory of a device.
     * Its constructor will create the folder, if it doesn't exist already.
     * Furthermore, a size limit for the cache can be set. If the size of the  exceeds this
     * limit upon creation of the FileCache object, the least recently changed file will be
     * deleted until the limit is met.
     *
     * @constructor Constructor for the name of the directory
     * @param name Name of the directory
     */
    constructor(name: String, limitFolderSizeInMegaBytes: Int, context: Context) : this(File(context.cacheDir, name)) {
        // enforce folder size
        if (!cacheDir.exists()) {
            // mkdir creates only the last segment. Its parent is the app cache directory, and the
            // result is ignored.
            cacheDir.mkdir()
        }
        Log.d(
            FeatureTag.FILE_CACHE.label,
            "Cache evict"
        )
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // evicted. Only direct children are counted.
        val files = cacheDir.listFiles()
        // This uses Int arithmetic. For example, 50 MB gives 52,428,800 bytes, and a limit of 2048
        // or more overflows Int.
        val maxByteSize = limitFolderSizeInMegaBytes * 1024 * 1024 // convert MegaByte to Byte
        if (files != null) {
            var folderSize = files.sumOf { it.length() }
            Log.d(
                FeatureTag.FILE_CACHE.label,
                "Size: $folderSize/$maxByteSize"
            )
            if (folderSize > maxByteSize) {
                // delete least recently changed file until we hit the required disk space
                val sortedFiles = files.sortedWith(compareBy { it.lastModified() })
                for (f in sortedFiles) {
                    if (folderSize <= maxByteSize) break
                    Log.d(
                        FeatureTag.FILE_CACHE.label,
                        "Deleting file $f"
                    )

                    val fileSize = f.length()
                    // The size drops only when the delete succeeds. A file that fails to delete is
                    // skipped, and the loop moves on to the next one.
                    if (f.delete()) {
                        folderSize -= fileSize
                    }
                }
            }
        }

    }

    /**
     * Additional constructor for Firebase Crashlytics integration.
     *
     * @constructor Provides a constructor with one argument of the cache directory.
     * @param dirSupplier A Supplier holding the File for the cache directory.
     */
    constructor(dirSupplier: Supplier) : this(File(dirSupplier.value as File, "com.crashlytics.settings.json"))

    /**
     * Get a file by its name and its [FileCache]'s directory.
     *
     * @param identifier Name of the file to return.
     * @throws FileNotFoundException if the file cannot be found in the FileCache directory.
     */
    fun getFile(identifier: String): File {
        val f = File(cacheDir, identifier)
        if (!f.exists()) throw FileNotFoundException("File ${f.path} does not exist")
        // Touching the file marks it as recently used for eviction.
        f.setLastModified(System.currentTimeMillis())
        return f
    }

    /**
     * Fetch a file by its name and URL.
     *
     * If the file does not exist locally the file with the given name will be
     * fetched from the given URL and saved to the FileCache's director with the given name.
     *
     * @param identifier Name of the file to fetch.
     * @param urlStr URL where the requested file is located.
     * @return the requested file.
     * @see getFile
     */
    suspend fun fetchFile(
        identifier: String,
        urlStr: String
    ): File {
        // An existing file is returned without checking whether the remote copy changed.
        if (File(cacheDir, identifier).exists()) {
            return getFile(identifier)
        }
        val f = File(cacheDir, identifier)
        // The download runs on the IO dispatcher, so it does not block the caller's thread.
        withContext(Dispatchers.IO) {
            fetchFile(f, urlStr)
        }
        f.setLastModified(System.currentTimeMillis())
        return f
    }

    /** Downloads urlStr into f, replacing its content. */
    private fun fetchFile(f: File, urlStr: String) {
        try {
            java.net.URL(urlStr).openStream().use { input ->
                f.outputStream().use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            // An incomplete download is not kept in the cache.
            f.delete()
            throw e
        }
    }

    /**
     * Reads the cached JSON data using [FileInputStream] and [FirebaseUtils.readFileInputStream].
     *
     * @return [JSONObject] with the cached JSON data
     * @see FirebaseUtils.readFileInputStream
     */
    fun readSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        try {
            if (cacheDir.exists()) {
                // Here cacheDir must name the settings JSON file, as with the Supplier
                // constructor. On a directory the stream fails and null is returned.
                fis = FileInputStream(cacheDir)
                val settings = JSONObject(FirebaseUtils.readFileInputStream(fis))
                return settings
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            // Any read or parse error is logged and ends in a null result.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // This runs on every path, including after the early return of settings.
            FirebaseUtils.closeOrLog(fis, "Error while closing settings cache file.")

        }
        return null
    }
}
