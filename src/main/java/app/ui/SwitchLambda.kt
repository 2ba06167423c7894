/*
 * Packs five unrelated four-argument callbacks into one class, where caseId picks the body and
 * captured holds that body's one captured value. Case 0 runs a captured composable with an
 * ErrorCapture, case 1 resolves a typeface through a ParagraphFonts resolver and cache, case 2
 * draws one onboarding page, case 3 binds cached query arguments and opens a SQLite cursor, and
 * any other caseId emits a box holding a loading indicator or a fading title. Arguments are cast
 * to each case's types, so a wrong type throws ClassCastException.
 */
package app.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import animation.AnimatedContentScope
import animation.fadeBetween
import app.dispatch.Size2
import app.glue.NodeOps
import app.network3.DelegatingWrapper
import app.ui.composables.ComponentsKt
import app.ui3.OnboardingPage
import app.ui3.OnboardingPageContent
import app.util3.MultiTypeHolder
import compose.NodeUpdater
import compose4.Alignments
import compose4.ModifierCompanion
import compose4.ModifierMaterializer
import database.SqlProgram
import font.FontFamily
import font.FontResolverImpl
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.ResolvedTypeface
import layout.BoxLayout
import material.LoadingIndicator
import pager.PagerScope
import paragraph.ParagraphFonts
import query.BoundQuery
import sqlite.QueryProgram

class SwitchLambda(val caseId: Int, val captured: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (caseId) {
        0 -> run {
                // Here captured is the composable body, which receives the ErrorCapture, the
                // composer and part of the changed bits.
                val `$content` = captured as (ErrorCapture?, Composer, Int) -> Any?
                val `captureState`: ErrorCapture? = p1 as ErrorCapture?
                val `maxRetries`: Int = p2 as Int
                val content: Composer = p3 as Composer
                val changed: Int = p4 as Int
                var dirty: Int = changed
                // When the caller left bits 1 and 2 unset, the change state of captureState is
                // worked out here: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((content as Composer).changed(captureState)) 4 else 2)
                }
                val impl = content as Composer
                // The mask 0x83 keeps bits 0, 1 and 7, so the second argument is false only when
                // they equal 130 (bits 1 and 7 set, bit 0 clear); for example, dirty 134 masks to
                // 130, while dirty 131 masks to 131.
                if (impl.shouldExecute(dirty and 1, (dirty and 0x83) != 130)) {
                    // Only bits 1 to 3 (mask 14), the part describing captureState, are forwarded.
                    `$content`(captureState, impl, dirty and 14)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        1 -> run {
                val `source`: ParagraphFonts = captured as ParagraphFonts
                val p0: FontFamily? = p1 as FontFamily?
                val p12: FontWeight? = p2 as FontWeight?
                val p22: FontStyle = p3 as FontStyle
                val p32: FontSynthesis = p4 as FontSynthesis
                val `result` = (`source`.fontResolver as FontResolverImpl).resolve(p0, p12, p22.value, p32.value)
                // A result that is not a ResolvedTypeface is wrapped with the previous cache in a
                // MultiTypeHolder, which becomes the new cache and supplies the typeface; a
                // ResolvedTypeface gives its value directly.
                val `typeface`: Typeface = if (`result` !is ResolvedTypeface) {
                        // writeBack
                        val `snapshot` = `source`.typefaceCache
                        val holder = MultiTypeHolder(`result`, `snapshot`)
                        `source`.typefaceCache = holder
                        holder.current as Typeface
                    } else {
                        `result`.value as Typeface
                    }
                `typeface`
            }
        2 -> run {
                val HorizontalPager: List<*> = captured as List<*>
                val pageIndex: PagerScope = p1 as PagerScope
                val index: Int = p2 as Int
                val composer: Composer = p3 as Composer
                val `$changed`: Int = p4 as Int
                // p2 picks the page from the captured list, so an index outside the list throws,
                // and an element that is not an OnboardingPage fails the cast.
                OnboardingPageContent(HorizontalPager[index] as OnboardingPage, composer, 0)
                Unit
            }
        3 -> run {
                val `e2`: DelegatingWrapper = captured as DelegatingWrapper
                val db: SQLiteDatabase? = p1 as SQLiteDatabase?
                val masterQuery: SQLiteCursorDriver? = p2 as SQLiteCursorDriver?
                val editTable: String? = p3 as String?
                val query: SQLiteQuery? = p4 as SQLiteQuery?
                val queryInfo: SqlProgram = QueryProgram(query!!)
                val cached: BoundQuery = `e2`.delegate as BoundQuery
                val capacity: Int = cached.bindingTypes.size
                // Index 0 is unused; binding slots start at 1.
                for (i in 1 until capacity) {
                    // Type codes 1 to 5 select long, double, string, blob or null, and any other
                    // code binds nothing for that slot; the double and blob calls take the value
                    // before the index, and a null string or blob throws.
                    when (cached.bindingTypes[i]) {
                        1 -> queryInfo.bindLong(i, cached.longBindings[i])
                        2 -> queryInfo.bindDouble(cached.doubleBindings[i], i)
                        3 -> queryInfo.bindString(i, cached.stringBindings[i]!!)
                        4 -> queryInfo.bindBlob(cached.blobBindings[i]!!, i)
                        5 -> queryInfo.bindNull(i)
                    }
                }
                SQLiteCursor(masterQuery, editTable, query)
            }
        else -> run {
                val title: String = captured as String
                val contentPadding: AnimatedContentScope = p1 as AnimatedContentScope
                val isLoading: Boolean = p2 as Boolean
                val composer: Composer = p3 as Composer
                val `$changed`: Int = p4 as Int
                val modifier1 = BoxLayout.measurePolicy(Alignments.BOX_ALIGNMENT, false)
                val impl = composer as Composer
                val keyHash: Int = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val modifier2 = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE)
                val factory = NodeOps.CONSTRUCTOR
                // Emits the box layout node, creating it when inserting and reusing it otherwise.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Node properties are applied in this order: measure policy, composition locals,
                // key hash, reconcile, then the materialized modifier.
                NodeUpdater.set(composer, modifier1, NodeOps.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, NodeOps.SET_LOCALS)
                NodeUpdater.setKeyHash(composer, keyHash, NodeOps.SET_KEY_HASH)
                NodeUpdater.reconcile(composer, NodeOps.RECONCILE)
                NodeUpdater.set(composer, modifier2, NodeOps.SET_MODIFIER)
                // The two branches use different group keys, so a change in isLoading replaces the
                // previous content instead of updating it in place.
                if (isLoading) {
                    impl.startReplaceGroup(2062837997)
                    LoadingIndicator(null, Size2.DEFAULT, 0f, 0L, 0, 0f, composer, 48, 61)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(2062981682)
                    fadeBetween(title, null, null, null, ComponentsKt.titleText, composer, 24576, 14)
                    impl.end(false)
                }
                // end(true) closes the node opened by startReusableNode.
                impl.end(true)
                Unit
            }
    }
}
