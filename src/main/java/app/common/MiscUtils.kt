/*
 * Small stateless helpers: reading colors from an Intercom theme within a composition, one
 * multiply-and-add hash step, StringBuilder concatenation, exception wrapping, releasing a
 * resource, and closing and reopening Compose groups. Nothing is shared between members; helpers
 * that receive a builder append to the caller's object and return its full text, while the rest
 * start a fresh one.
 */
package app.common

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.Composer
import app.util5.BrandFormatter
import app.util5.LogWriter
import i6.c_2
import io.prilazo.lib.types.AblyException
import io.prilazo.lib.types.ErrorInfo
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import io.intercom.android.sdk.ui.theme.IntercomTheme
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.DefaultConstructorMarker

// Kotlin callers write MiscUtils.getFromEnd(..), Java callers MiscUtils.hashFloat(..).
object MiscUtils {

/**
 * Passes composer and i straight through to theme.getColors and returns the chosen color as its
 * packed Long value.
 */
fun getDefaultTextColor(theme: IntercomTheme, composer: Composer, i: Int): Long =
    theme.getColors(composer, i).getText().getDefault_0d7_KjU()

fun getMutedTextColor(theme: IntercomTheme, composer: Composer, i: Int): Long =
    theme.getColors(composer, i).getText().getMuted_0d7_KjU()

/**
 * Divides first, then scales and offsets: value 10, divisor 4, scale 2 and offset 1 give 6.
 */
@JvmStatic
fun scaleAndOffset(value: Float, divisor: Float, scale: Float, offset: Float): Float {
    return (((value / divisor) * scale) + offset)
}

/**
 * Folds the float's raw bit pattern into a running hash, so 0f and -0f hash differently, and Int
 * overflow wraps; value 0f, current 5 and multiplier 31 give 155.
 */
@JvmStatic
fun hashFloat(value: Float, current: Int, multiplier: Int): Int {
    return (value.toBits() + current) * multiplier
}

fun hashList(current: Int, multiplier: Int, list: List<*>): Int {
    return (list.hashCode() + current) * multiplier
}

fun hashInstant(instant: Instant, current: Int, multiplier: Int): Int {
    return (instant.hashCode() + current) * multiplier
}

fun getBaseColor(theme: IntercomTheme, composer: Composer, i: Int): Long =
    theme.getColors(composer, i).getBase().getBase_0d7_KjU()

/**
 * ErrorInfo takes the message first, then statusCode and code.
 */
fun toAblyException(statusCode: Int, code: Int, message: String): AblyException =
    AblyException.fromErrorInfo(ErrorInfo(message, statusCode, code))

// defaultsMask marks the arguments that take their default values
fun toSurveyUiColors(backgroundColor: String?, textColor: String?, defaultsMask: Int, marker: DefaultConstructorMarker?): SurveyUiColors =
    SurveyCustomization(backgroundColor, textColor, defaultsMask, marker).toSurveyUiColors()

/**
 * Consumes one element and returns the exception without throwing it; an empty iterator or a null
 * element makes the call itself throw instead.
 */
fun createClassCastException(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}

fun getAppConfig(): Any? =
    Injector.get().getAppConfigProvider().get()

/**
 * Counts from the end starting at 1: size 5 and indexFromEnd 2 read index 3, while 0 or anything
 * above the size is out of bounds.
 */
@JvmStatic
fun <T> getFromEnd(buffer: List<T>?, indexFromEnd: Int): T =
    buffer!![buffer.size - indexFromEnd]

/**
 * Text already in the builder stays: a builder holding x= with 1.5f and px returns x=1.5px.
 */
@JvmStatic
fun appendFloatAndString(prefix: Float, suffix: String, prefixSb: StringBuilder): String {
    prefixSb.append(prefix)
    prefixSb.append(suffix)
    return prefixSb.toString()
}

fun concatIntAndString(number: Int, suffix: String): String = "$number$suffix"

/**
 * Output order is prefix, number, suffix, not the parameter order: (3, a, b) gives a3b.
 */
@JvmStatic
fun concatThreeParts(number: Int, prefix: String, suffix: String): String {
    val sb = StringBuilder(prefix)
    sb.append(number)
    sb.append(suffix)
    return sb.toString()
}

/**
 * A null obj is written as the text null.
 */
fun concatObject(obj: Any?, prefix: String): String {
    val sb = StringBuilder(prefix)
    sb.append(obj)
    return sb.toString()
}

@JvmStatic
fun concatBuilder(prefix: String, sb: StringBuilder): String {
    val sb2 = StringBuilder(prefix)
    sb2.append(sb)
    return sb2.toString()
}

/**
 * Mutates sb; a null rhs is appended as the text null.
 */
fun appendCharWithResource(sb: StringBuilder, rhs: c_2?, trailing: Char): String {
    sb.append(rhs)
    sb.append(trailing)
    return sb.toString()
}

fun appendStringAndChar(sb: StringBuilder, value: String, c: Char): String =
    sb.append(value).append(c).toString()

fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String): String {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

fun buildThreeStrings(a: String, b: String, c: String): StringBuilder =
    StringBuilder(a).append(b).append(c)

fun buildFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

/**
 * Validates in argument order; if one call throws, the later values are not checked.
 */
fun checkAll(a: Int, b: Int, c: Int, d: Int, e: Int) {
    BrandFormatter.validate(a)
    BrandFormatter.validate(b)
    BrandFormatter.validate(c)
    BrandFormatter.validate(d)
    BrandFormatter.validate(e)
}

fun logInfo(value: Int, message: String, tag: String) {
    val msg = StringBuilder(message).append(value).toString()
    LogWriter.log(tag, msg)
}

/**
 * A null resource matches no branch and throws IllegalArgumentException.
 */
fun closeQuietly(resource: AutoCloseable?) {
    when (resource) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> {
            if (resource !== ForkJoinPool.commonPool()) {
                var terminated = resource.isTerminated
                if (!terminated) {
                    resource.shutdown()
                    var interrupted = false
                    // Waits in one-day steps until terminated; the first interrupt escalates to
                    // shutdownNow, and later ones are ignored so the wait goes on.
                    while (!terminated) {
                        try {
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Restores the interrupt status the loop swallowed, so callers can still see
                    // it.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * Ends a node when x is true, otherwise a replace group, before opening a replace group keyed by
 * down, so groups stay balanced; returns whether stateFlow changed since the last composition.
 */
fun applyAndCheck(composer: Composer, x: Boolean, down: Int, stateFlow: ConversationViewModel): Boolean {
    if (x) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(down)
    return composer.changed(stateFlow)
}
}
