/*
 * Keeps HTTP cookies in a copy-on-write list and mirrors them as a JSON list of StoredCookie
 * records in the private "CookiePrefs" preferences under "cookies". The constructor loads that
 * list and drops expired entries; add and a successful remove rewrite the whole list, while
 * removeAll deletes the key. storedByCookie links each live HttpCookie object to the record it
 * came from, so a rewrite keeps each cookie's first creation time instead of restarting its
 * lifetime. Cookies count as the same when name and domain match, whatever their path.
 */
package de.talmeria.core.service.restful.cookie

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PersistentCookieStore(private val context: Context) : CookieStore {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * A copy-on-write list lets get and getURIs iterate while another thread adds or removes,
     * without ConcurrentModificationException.
     */
    private val cookieList: MutableList<HttpCookie> = CopyOnWriteArrayList()
    @Volatile
    private var storedByCookie: MutableMap<HttpCookie, StoredCookie> = IdentityHashMap()

    init {
        loadCookies()
    }

    private fun loadCookies() {
        // With nothing saved yet the store starts empty.
        val cookieJson = preferences.getString(COOKIE_KEY, null)
        if (cookieJson != null) {
            // Gson fills StoredCookie's private fields straight from the JSON, so whenCreated
            // keeps the saved creation time rather than the load time.
            val storedCookies: List<StoredCookie> = gson.fromJson<List<StoredCookie>>(
                cookieJson, object : TypeToken<List<StoredCookie>>() {}.type
            )
            for (storedCookie in storedCookies) {
                // Expired records are not added to cookieList, so the next save leaves them out of
                // the preferences too.
                if (!storedCookie.isExpired) {
                    val cookie = storedCookie.toCookie()
                    storedByCookie[cookie] = storedCookie
                    cookieList.add(cookie)
                }
            }
        }
    }

    private fun saveCookies() {
        val storedCookies = ArrayList<StoredCookie>()
        val kept: MutableMap<HttpCookie, StoredCookie> = IdentityHashMap()
        for (cookie in cookieList) {
            // A cookie loaded or saved before reuses its record; one added since the last save
            // gets a new record stamped now. Example: max age 3600 saved at T and re-saved at
            // T+600 s still expires at T+3600 s.
            val stored = storedByCookie[cookie] ?: StoredCookie(cookie)
            kept[cookie] = stored
            storedCookies.add(stored)
        }
        // Records of cookies no longer in the list go away with the old map.
        storedByCookie = kept
        val cookieJson = gson.toJson(storedCookies)
        preferences.edit().putString(COOKIE_KEY, cookieJson).apply()
    }

    override fun add(uri: URI, cookie: HttpCookie) {
        // Any cookie with the same name and domain is replaced, whatever its path, so the newest
        // value wins.
        cookieList.removeIf { existingCookie ->
            existingCookie.name == cookie.name && existingCookie.domain == cookie.domain
        }
        cookieList.add(cookie)
        saveCookies()
    }

    override fun get(uri: URI): MutableList<HttpCookie> {
        val validCookies: MutableList<HttpCookie> = ArrayList()
        for (cookie in cookieList) {
            // The host must be the cookie's domain or one of its subdomains; a dotless host's
            // cookies carry the domain "host.local" (CookieManager).
            val domain = cookie.domain.removePrefix(".")
            // Example: domain ".example.com" becomes "example.com"; hosts "example.com" and
            // "api.example.com" match, "notexample.com" does not because of the dot in the suffix
            // test. Expired cookies are skipped but stay in the list; the path is not checked.
            if (!cookie.hasExpired() && (uri.host.equals(domain, true) || uri.host.endsWith(".$domain", true) || "${uri.host}.local".equals(domain, true))) {
                validCookies.add(cookie)
            }
        }
        return validCookies
    }

    override fun getCookies(): MutableList<HttpCookie> {
        // Expired cookies leave the in-memory list here, but the preferences are not rewritten
        // until the next add or remove.
        cookieList.removeIf { obj -> obj.hasExpired() }
        // The view is read-only yet backed by the live list, so later adds and removes show
        // through it.
        return Collections.unmodifiableList(cookieList)
    }

    override fun getURIs(): MutableList<URI> {
        val uriList = ArrayList<URI>()
        for (cookie in cookieList) {
            try {
                // The domain becomes a URI without scheme, e.g. "example.com"; duplicates are
                // skipped, and a domain that cannot be parsed is left out.
                val uri = URI(cookie.domain)
                if (!uriList.contains(uri)) {
                    uriList.add(uri)
                }
            } catch (e: Exception) {
                // Ignore invalid cookie domains
            }
        }
        return uriList
    }

    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        val removed = cookieList.removeIf { existingCookie ->
            existingCookie.name == cookie.name && existingCookie.domain == cookie.domain
        }
        // Only a real removal rewrites the preferences.
        if (removed) {
            saveCookies()
        }
        return removed
    }

    override fun removeAll(): Boolean {
        // storedByCookie is left as is; the next saveCookies rebuilds it from the then-empty list.
        cookieList.clear()
        preferences.edit().remove(COOKIE_KEY).apply()
        return true
    }

    class StoredCookie(cookie: HttpCookie) {
        private val name: String = cookie.name
        private val value: String = cookie.value
        private val domain: String = cookie.domain
        private val path: String = cookie.path
        /**
         * -1 is HttpCookie's value for a cookie without max age; such cookies never expire here
         * and are kept across restarts.
         */
        private val maxAge: Long = cookie.maxAge
        private val whenCreated: Long = System.currentTimeMillis()

        val isExpired: Boolean
            get() = maxAge != -1L && (System.currentTimeMillis() - whenCreated) > maxAge * 1000

        fun toCookie(): HttpCookie {
            val cookie = HttpCookie(name, value)
            cookie.setDomain(domain)
            cookie.setPath(path)
            // Passes on the remaining lifetime in whole seconds: maxAge 3600 converted 600.5 s
            // after creation gives 3600 − 600 = 3000.
            cookie.setMaxAge(if (maxAge == -1L) maxAge else maxAge - (System.currentTimeMillis() - whenCreated) / 1000)
            return cookie
        }
    }

    companion object {
        private const val PREFS_NAME = "CookiePrefs"
        private const val COOKIE_KEY = "cookies"

        // The bodies of the cookie filters that SwitchedPredicate and CookieFilter run: a stored
        // cookie is the same as another one when name and domain agree.
        @JvmStatic
        fun isSameCookie(cookie: HttpCookie, other: HttpCookie): Boolean =
            other.name == cookie.name && other.domain == cookie.domain

        /**
         * Applies the same name-and-domain test as isSameCookie.
         */
        @JvmStatic
        fun isSameRemovalTarget(cookie: HttpCookie, other: HttpCookie): Boolean =
            other.name == cookie.name && other.domain == cookie.domain

        /**
         * The filter's result is cast to Boolean; any other result throws ClassCastException.
         */
        @JvmStatic
        fun matchesAddPredicate(filter: CookieFilter, cookie: Any?): Boolean = filter.invoke(cookie) as Boolean

        @JvmStatic
        fun matchesRemovePredicate(filter: CookieFilter, cookie: Any?): Boolean = filter.invoke(cookie) as Boolean

        /**
         * Same cast as above, for a plain function value.
         */
        @JvmStatic
        fun matchesCookiePredicate(filter: (Any?) -> Any?, cookie: Any?): Boolean = filter(cookie) as Boolean

        // The test getCookies drops cookies by (LambdaDispatcher kind 10 runs it for SwitchedPredicate kind 2).
        @JvmStatic
        fun cookieKey(cookie: HttpCookie): Boolean = cookie.hasExpired()
    }
}
