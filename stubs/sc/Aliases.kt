// Made-up names of the Volley-copy pieces (one class, several names): Kotlin callers reach the one class.
package sc

/** Cache.Entry */
typealias b_2 = app.requests.CacheEntry
/** VolleyError */
typealias p_2 = http.RequestFailure
