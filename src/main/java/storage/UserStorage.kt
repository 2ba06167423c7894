package storage

import android.preference.PreferenceManager
import app.json.DateAdapter
import app.json.InstantAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import java.time.Instant
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The device copy of a user: JSON in the app's default shared preferences under a key ("User" for
 * the account, "potUser" for the onboarding user), written with the same Gson setup as
 * CommonUtils.createGson (only @Expose fields, Date and Instant through their adapters).
 */
object UserStorage {
    const val USER_KEY = "User"

    /** Background writes go through this one thread, so they land in the order they were made. */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .registerTypeAdapter(Date::class.java, DateAdapter())
        .registerTypeAdapter(Instant::class.java, InstantAdapter())
        .create()

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance()!!)

    /** The stored user under key, or null when none is stored or the text can't be read. */
    @JvmStatic
    fun read(key: String): User? {
        val json = preferences().getString(key, null) ?: return null
        return try {
            gson.fromJson(json, User::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    @JvmStatic
    fun load(key: String): User? = read(key)

    /** Stores the user under "User"; with commit set the write reaches the disk before it returns. */
    @JvmStatic
    fun write(user: User?, commit: Boolean) {
        val editor = preferences().edit().putString(USER_KEY, gson.toJson(user))
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}

/** AppStateHolder reads the onboarding user through this name. */
typealias UserStore = UserStorage
