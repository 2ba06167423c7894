/*
 * Provides composable lambdas that render a section through DrataVioScreens, choosing by kind.
 * Kind 0 is called with a ViewedTarget and draws a menu entry, a navigation row or a leading icon
 * for it, while kind 1 draws the gender section for one nullable list item. Callbacks handed to
 * DrataVioScreens are kept in composer slots so they survive recomposition. Those capturing
 * painterFemale, controller and genderWidth are rebuilt whenever any of those three changes, and
 * the rest are built once. Both MutableState fields are captured by those callbacks, so they share
 * the same state objects.
 */
package app.obvavex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui3.q7_2
import app.ui3.s1_2

import controllers.SectionController

import de.talmeria.common.data.User
import de.talmeria.common.data.user.privatedata.Gender


import sections.SectionInfo
import sections.SectionItem

import state.ActionState

/**
 * Kind 0 renders one entry per ViewedTarget ordinal. Other kinds render the gender section for a
 * nullable SectionItem, so genderValue holds a SectionInfo or a State depending on kind.
 */
class GenderSectionContent private constructor(
    val kind: Int,
    val genderWidth: Long,
    val painterMale: Function0<Unit>,
    val painterFemale: Function0<Unit>,
    val controller: SectionController,
    val genderValue: Any,
    val heightPainter: Function0<Unit>,
    val genderSpacerWidth: MutableState<*>,
    val heightSpacerWidth: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 constructor: the SectionInfo goes into genderValue, and invoke then expects a
     * ViewedTarget as its first argument.
     */
    constructor(
        genderWidth: Long,
        painterMale: Function0<Unit>,
        painterFemale: Function0<Unit>,
        controller: SectionController,
        section: SectionInfo,
        heightPainter: Function0<Unit>,
        genderSpacerWidth: MutableState<*>,
        heightSpacerWidth: MutableState<*>,
    ) : this(
        0, genderWidth, painterMale, painterFemale, controller, section, heightPainter,
        genderSpacerWidth, heightSpacerWidth
    )

    /**
     * Kind 1 constructor: the State goes into genderValue, its value must be an ActionState, and
     * invoke then expects a nullable SectionItem.
     */
    constructor(
        painterMale: Function0<Unit>,
        painterFemale: Function0<Unit>,
        controller: SectionController,
        genderWidth: Long,
        heightPainter: Function0<Unit>,
        genderState: State<*>,
        genderSpacerWidth: MutableState<*>,
        heightSpacerWidth: MutableState<*>,
    ) : this(
        1, genderWidth, painterMale, painterFemale, controller, genderState, heightPainter,
        genderSpacerWidth, heightSpacerWidth
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, composerValue: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val section = genderValue as SectionInfo
                val viewedTarget = value as ViewedTarget
                val composer = composerValue as Composer
                var changed = flags as Int
                // When the caller set none of the change bits for the target, they are derived
                // here from what e reports for the ordinal, so the skip test below has current
                // information.
                if ((changed and 6) == 0) {
                    val ordinal = viewedTarget.ordinal
                    changed = changed or (if (composer.e(ordinal)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val empty = f1.n_2.a
                    when (viewedTarget.ordinal) {
                        0 -> {
                            composer.a0(-1980914967)
                            val changedCheck = composer.g(painterFemale)
                            val controllerCheck = changedCheck or composer.i(controller)
                            val invalid = controllerCheck or composer.f(genderWidth)
                            // O reads the next stored slot. A new q7_2 callback replaces it on
                            // first composition or when any of the three checked inputs changed,
                            // and l0 stores it for later passes.
                            var slot = composer.O()
                            if (invalid || slot === empty) {
                                val callback = q7_2(
                                    painterFemale,
                                    controller,
                                    genderWidth,
                                    genderSpacerWidth,
                                    heightSpacerWidth
                                )
                                composer.l0(callback)
                                slot = callback
                            }
                            DrataVioScreens.menuEntry(
                                genderWidth, painterMale, slot as Function0<Unit>, painterFemale, composer, 0
                            )
                            composer.q(false)
                        }
                        1 -> {
                            composer.a0(-1979708385)
                            val color = section.accentColor
                            var firstSlot = composer.O()
                            // These p_2 callbacks capture only heightSpacerWidth, so each is made
                            // once and reused. The two differ only in the number passed alongside
                            // it, 9 or 10.
                            if (firstSlot === empty) {
                                firstSlot = a0.p_2(heightSpacerWidth, 9)
                                composer.l0(firstSlot)
                            }
                            val onFirst = firstSlot as Function0<Unit>
                            var secondSlot = composer.O()
                            if (secondSlot === empty) {
                                secondSlot = a0.p_2(heightSpacerWidth, 10)
                                composer.l0(secondSlot)
                            }
                            DrataVioScreens.horizontalNavigationRow(
                                color, onFirst, secondSlot as Function0<Unit>, composer, 432
                            )
                            composer.q(false)
                        }
                        2 -> {
                            composer.a0(-1979140527)
                            // The icon is enabled only while genderSpacerWidth holds false; a
                            // non-Boolean value makes the cast throw.
                            val enabled = !(genderSpacerWidth.value as Boolean)
                            var slot = composer.O()
                            if (slot === empty) {
                                slot = a0.p_2(heightSpacerWidth, 11)
                                composer.l0(slot)
                            }
                            DrataVioScreens.leadingIcon(
                                section, enabled, slot as Function0<Unit>, heightPainter, composer, 384
                            )
                            composer.q(false)
                        }
                        else -> {
                            // Any ordinal other than 0, 1 or 2 throws the exception built by
                            // s1.b_2.a.
                            throw s1.b_2.a(-202449426, composer, false)
                        }
                    }
                } else {
                    composer.U()
                }
                return Unit
            }

            else -> {
                val genderState = genderValue as State<*>
                val item = value as SectionItem?
                val composer = composerValue as Composer
                val changed = flags as Int
                // A null item emits only an empty a0/q(false) pair under its own key and draws
                // nothing.
                if (item != null) {
                    val composerImpl = composer as Composer
                    composerImpl.a0(822694101)
                    val selected = genderState.value as ActionState
                    // fi.c_2.B().z must be a User, or the cast throws. A null gender in its
                    // private data falls back to Gender.Male.
                    val gender = (fi.c_2.B().z as User).privateData.gender ?: Gender.Male
                    val changedCheck = composerImpl.g(painterFemale)
                    val controllerCheck = changedCheck or composerImpl.i(controller)
                    val invalid = controllerCheck or composerImpl.f(genderWidth)
                    var slot = composerImpl.O()
                    val empty = f1.n_2.a
                    // Same rebuild rule as kind 0: SelectionCallback is recreated when
                    // painterFemale, controller or genderWidth changes, and otherwise the stored
                    // one is reused.
                    if (invalid || slot === empty) {
                        val callback = SelectionCallback(painterFemale, controller, genderWidth, genderSpacerWidth)
                        composerImpl.l0(callback)
                        slot = callback
                    }
                    val onSelect = slot as Function0<Unit>
                    var changeSlot = composerImpl.O()
                    // The s1_2 change handler captures only heightSpacerWidth and is therefore
                    // created once.
                    if (changeSlot === empty) {
                        changeSlot = s1_2(heightSpacerWidth, 4)
                        composerImpl.l0(changeSlot)
                    }
                    val onChange = changeSlot as Function1<Any?, Any?>
                    // Only the caller's low change bits are passed on, combined with a fixed
                    // constant.
                    DrataVioScreens.genderSection(
                        item, gender, selected, painterMale, onSelect, heightPainter, onChange, composerImpl,
                        (changed and 0xe) or 0x180000
                    )
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.a0(809320732)
                    composerImpl.q(false)
                }
                return Unit
            }
        }
    }
}
