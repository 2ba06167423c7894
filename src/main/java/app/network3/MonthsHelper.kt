/*
 * Serves month names from string resources by index, runs HTTP requests over HttpURLConnection,
 * and looks up dotted domain names in a sorted, newline-separated byte table. sendHttpRequest
 * merges headers and configures an instrumented connection. It writes a POST body if there is one,
 * then either returns a response that still holds the open connection for later body reads, or
 * disconnects and returns headers only. getMonthNames rebuilds the twelve-name list from
 * AppController's resources on every call, and the methods that return or match a month name go
 * through it. The constructor's kind only affects createEngine, where 3 selects a SHA-512 digest
 * and anything else an HMAC-SHA512 Mac.
 */
package app.network3

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ConfirmListener
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import app.util2.PoolableFactory
import app.eventbus.EventLogger
import app.engine.ConnectionHandler
import app.cache.CacheSource
import app.response.ResponseBuilder
import app.values.ValueProvider
import app.http.NetworkRequest2
import app.http.HeaderEntry
import app.transport.HttpResponse
import app.transport.HttpBody

class MonthsHelper(val kind: Int) : ConnectionHandler, CacheSource, PoolableFactory, ConfirmListener, ResponseBuilder, ValueProvider, EventLogger, shared.HttpStack {

    /**
     * Writes to standard output, not to a logger; a null level or message prints as the text null.
     */
    override fun log(level: Level?, msg: String?) {
        println("[$level] $msg")
    }

    /**
     * Index 0 is January and 11 is December; any index outside 0..11, such as 12 or -1, yields an
     * empty string instead of throwing.
     */
    override fun getValue(index: Int): String = when (index) {
        in 0..11 -> getMonthNames()[index]
        else -> ""
    }

    companion object {
        @JvmField
        val DEFAULT = MonthsHelper(12)

        // Searches the sorted, newline-separated entries in labels for the labels of
        // domainLabels starting at labelIndex, joined with dots; returns the matching entry.
        fun binarySearch(labels: ByteArray, domainLabels: Array<ByteArray>, labelIndex: Int): String? {
            // Half-open range [low, high) of byte offsets still to search; each step keeps only
            // one side of the entry that contains the midpoint.
            var low = 0
            var high = labels.size
            while (low < high) {
                var newlineIndex = (low + high) / 2
                // Walks back from the midpoint to the newline that ends the previous entry, or to
                // -1 at the start of the array, so start lands on the first byte of a whole entry;
                // a midpoint that is itself a newline counts as the end of the entry before it.
                while (newlineIndex > -1 && labels[newlineIndex] != 10.toByte()) {
                    newlineIndex--
                }
                val start = newlineIndex + 1
                var offset = 1
                var end: Int
                // Finds the newline that ends this entry; offset starts at 1, so entries are taken
                // to be at least one byte long, and every entry, the last included, must end with
                // a newline or the scan runs past the array.
                while (true) {
                    end = start + offset
                    if (labels[end] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val entryLength = end - start

                var currentLabelIndex = labelIndex
                var expectDot = false
                var currentLabelByteIndex = 0
                var entryByteIndex = 0
                var compareResult: Int
                // Compares the domain, read as its labels from labelIndex onward with a dot
                // between each, to the entry one unsigned byte at a time; it stops at the first
                // difference, at the end of the entry, or when the last label runs out.
                while (true) {
                    val domainByte: Int
                    if (expectDot) {
                        domainByte = '.'.code
                        expectDot = false
                    } else {
                        domainByte = domainLabels[currentLabelIndex][currentLabelByteIndex].toInt() and 0xff
                    }
                    val entryByte = labels[start + entryByteIndex].toInt() and 0xff
                    compareResult = domainByte - entryByte
                    if (compareResult != 0) {
                        break
                    }
                    entryByteIndex++
                    currentLabelByteIndex++
                    if (entryByteIndex == entryLength) {
                        break
                    }
                    if (domainLabels[currentLabelIndex].size != currentLabelByteIndex) {
                        continue
                    }
                    if (currentLabelIndex == domainLabels.size - 1) {
                        break
                    }
                    // Moves to the next label; the byte index becomes -1 so that the increment
                    // after the dot comparison brings it to 0.
                    currentLabelIndex++
                    currentLabelByteIndex = -1
                    expectDot = true
                }

                // A positive result means the domain sorts after this entry, so the search moves
                // past its newline; a negative one falls through to high = newlineIndex and keeps
                // only the entries before it.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // Equal so far, so the lengths decide. Dots are not counted in labelBytesLeft,
                    // but one side has run out here, so only zero versus non-zero matters: both
                    // zero is a match, domain bytes left mean the domain sorts after, entry bytes
                    // left mean before.
                    val entryBytesLeft = entryLength - entryByteIndex
                    var labelBytesLeft = domainLabels[currentLabelIndex].size - currentLabelByteIndex
                    for (i in currentLabelIndex + 1 until domainLabels.size) {
                        labelBytesLeft += domainLabels[i].size
                    }
                    if (labelBytesLeft >= entryBytesLeft) {
                        if (labelBytesLeft <= entryBytesLeft) {
                            // Example: table "co.uk\ncom\n" with labels [co, uk]. Midpoint 5 is
                            // the first newline, so "com" is tried and '.' < 'm' sets high to 5.
                            // Midpoint 2 then backs up to -1, "co.uk" matches all five bytes, both
                            // remainders are 0, and "co.uk" is returned.
                            return String(labels, start, entryLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = newlineIndex
            }
            return null
        }

        /**
         * Turns the multi-valued map into one HeaderEntry per value, so a key with two values
         * gives two entries; entries with a null key are dropped, and a non-null key mapped to a
         * null list throws NullPointerException.
         */
        fun flattenHeaders(headers: Map<String?, List<String>?>): ArrayList<HeaderEntry> {
            val list = ArrayList<HeaderEntry>(headers.size)
            for (entry in headers.entries) {
                val key = entry.key
                if (key != null) {
                    for (s in entry.value!!) {
                        list.add(HeaderEntry(key, s))
                    }
                }
            }
            return list
        }

        /**
         * Reads all twelve names from resources on each call and returns a new list with January
         * at index 0.
         */
        fun getMonthNames(): ArrayList<String> {
            val resources = AppController.instance.resources
            return arrayListOf(
                resources.getString(R.string.january),
                resources.getString(R.string.february),
                resources.getString(R.string.march),
                resources.getString(R.string.april),
                resources.getString(R.string.may),
                resources.getString(R.string.june),
                resources.getString(R.string.july),
                resources.getString(R.string.august),
                resources.getString(R.string.september),
                resources.getString(R.string.october),
                resources.getString(R.string.november),
                resources.getString(R.string.december),
            )
        }
    }

    /**
     * Index 8 is September; the result is that name followed by a single space.
     */
    override fun getDefaultMonthLabel(): String = buildString {
        append(getMonthNames()[8])
        append(" ")
    }

    /**
     * Prints the line as log does, then the throwable's stack trace, also to standard output.
     */
    override fun logThrown(level: Level?, msg: String?, t: Throwable) {
        println("[$level] $msg")
        t.printStackTrace(System.out)
    }

    /**
     * Matches December's index in getValue and the highest value indexOfMonth can return.
     */
    override fun getMaxMonthIndex(): Int = 11

    /** The REST client's HTTP stack (MixedHandler.performRequest calls it). */
    @Throws(IOException::class)
    override fun execute(request: NetworkRequest2, additionalHeaders: Map<String, String>): HttpResponse =
        sendHttpRequest(request, additionalHeaders)

    /**
     * Sends one GET or POST and returns its status and headers. When the status allows a body, it
     * also returns a stream-backed body, and the connection stays open for it.
     */
    @Throws(IOException::class)
    fun sendHttpRequest(request: NetworkRequest2, headers: Map<String, String>): HttpResponse {
        val method: Int = request.method
        val url: String = request.url
        // Additional headers go in first, so a header the request also sets takes the request's
        // value.
        val allHeaders = HashMap<String, String>()
        allHeaders.putAll(headers)
        allHeaders.putAll(request.getHeaders())
        val url2 = URL(url)
        // Wraps the connection with Firebase Performance Monitoring so the request is recorded;
        // the cast requires the URL to open an HTTP or HTTPS connection.
        val urlConnection: HttpURLConnection = FirebasePerfUrlConnection.instrument(url2.openConnection()) as HttpURLConnection
        // Copies the process-wide static redirect setting onto this connection.
        urlConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
        // One value serves as both the connect and the read timeout, in milliseconds; for
        // HttpURLConnection, 0 means no timeout.
        val timeout = request.timeoutPolicy.timeoutMs
        urlConnection.setConnectTimeout(timeout)
        urlConnection.setReadTimeout(timeout)
        urlConnection.useCaches = false
        urlConnection.doInput = true
        val isHttps = "https".equals(url2.getProtocol())
        var keepConnection = false
        val response: HttpResponse
        // Anything thrown from here on, including the unknown-method error, disconnects the
        // connection before rethrowing, unless a body response was already handed out.
        try {
            for (entry in allHeaders.keys) {
                urlConnection.setRequestProperty(entry, allHeaders[entry])
            }
            when (method) {
                0 -> {
                    urlConnection.requestMethod = "GET"
                }
                1 -> {
                    urlConnection.requestMethod = "POST"
                    // A POST without a body sends no output and leaves doOutput off.
                    val body: ByteArray? = request.getBody()
                    if (body != null) {
                        urlConnection.doOutput = true
                        // A Content-Type given in the headers wins over the request's own body
                        // content type.
                        if (!urlConnection.requestProperties.containsKey("Content-Type")) {
                            urlConnection.setRequestProperty("Content-Type", request.getBodyContentType())
                        }
                        // The body is written and the stream closed before responseCode is read,
                        // since reading it completes the request.
                        val dos: OutputStream = DataOutputStream(urlConnection.outputStream)
                        dos.write(body)
                        dos.close()
                    }
                }
                else -> {
                    throw IllegalStateException("Unknown method type.")
                }
            }

            val statusCode = urlConnection.responseCode
            if (statusCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // 1xx, 204 and 304 carry no body. Example: 200 gives a body response whose length is
            // contentLength, which is -1 when the server sends none; 204 gives length -1 and a
            // null body.
            val hasResponseBody = method != 4 && (statusCode < 100 || statusCode >= 200) && statusCode != 204 && statusCode != 304
            if (hasResponseBody) {
                // The body is read later through the connection, so it stays open
                keepConnection = true
                return HttpResponse(statusCode, flattenHeaders(urlConnection.headerFields), urlConnection.contentLength, HttpBody(urlConnection))
            }
            response = HttpResponse(statusCode, flattenHeaders(urlConnection.headerFields), -1, null)
        } catch (e: Throwable) {
            if (!keepConnection) {
                urlConnection.disconnect()
            }
            throw e
        }
        // Reached only for responses without a body; responses with a body return above with the
        // connection still open.
        urlConnection.disconnect()
        return response
    }

    /**
     * kind 3 gives a SHA-512 MessageDigest; any other kind gives an HmacSHA512 Mac, which must be
     * initialised with a key before use. A null provider uses the highest-priority installed
     * provider.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createEngine(provider: Provider?): Any = when (this.kind) {
        3 -> when (provider) {
            null -> MessageDigest.getInstance("SHA-512")
            else -> MessageDigest.getInstance("SHA-512", provider)
        }
        else -> when (provider) {
            null -> Mac.getInstance("HmacSHA512")
            else -> Mac.getInstance("HmacSHA512", provider)
        }
    }

    /**
     * Ignores all three arguments; the digest is left as it was.
     */
    override fun updateDigest(bs: ByteArray?, o: Any?, digest: MessageDigest?) {
    }

    /**
     * Returns a new, empty mutable list on each call.
     */
    override fun createEmptyList(): Any = ArrayList<Any>()

    override fun getBaseIndex(): Int = 0

    /**
     * Case-sensitive exact match against the resource names; a string that matches no month, such
     * as an abbreviation, also yields 0, the same as January.
     */
    override fun indexOfMonth(monthStr: String): Int {
        val monthNames = getMonthNames()

        for (i in 0 until monthNames.size) {
            if (monthStr == monthNames[i]) {
                return i
            }
        }
        return 0
    }

}

/** The HTTP stack of the request queue (HurlStack) under the name MultiStateHolder uses. */
typealias ConnectionStack = MonthsHelper
