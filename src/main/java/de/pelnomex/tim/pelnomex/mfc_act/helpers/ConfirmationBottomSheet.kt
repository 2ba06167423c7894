/*
 * Builds a confirmation bottom sheet whose content comes from the subclass. onCreateView calls
 * getTitle, getMessage and getButtons each time the view is created and fills a fixed layout with
 * their results. Each ConfirmationButton is inflated from the layout of its ButtonStyle, wired to
 * its action and styled. It is then appended both to the button container and to buttonViews.
 * Last, the icon takes its visibility, image and tint from the open hooks, and the root view gets
 * an insets listener.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import de.pelnomex.tim.mfc.R
import app.onboarding4.EdgeToEdgeUtils
import sheets.ItemSize
import state.EmptyState2
import app.callbacks.AppUtils

abstract class ConfirmationBottomSheet: InsetDialogFragment() {
    /**
     * Title text for the action. Null if you want to hide it.
     *
     */
    abstract fun getTitle(): String?

    /**
     * Action text for the description of the action.
     *
     */
    abstract fun getMessage(): SpannedString

    /**
     * List of buttons that should appear.
     *
     */
    abstract fun getButtons(): List<ConfirmationButton>

    /**
     * Subclasses can override this together with getIconTintRes and shouldShowIcon; the image is
     * set even while the icon is hidden.
     */
    open fun getIconRes() = R.drawable.ic_gehirn_icon_neu

    /**
     * Returning null removes any tint, because the icon's tint list is then set to null.
     */
    open fun getIconTintRes(): Int? = R.color.colorAccent

    /**
     * True only when the concrete subclass also implements ItemSize, so the icon is hidden by
     * default.
     */
    open fun shouldShowIcon() = this is ItemSize

    /**
     * Button views in the order getButtons() returns them, appended on every onCreateView call.
     */
    val buttonViews = ArrayList<View>()

    enum class ButtonStyle(val resource: Int) {
        BIG(R.layout.bottom_sheet_confirmation_button_big),
        TEXT(R.layout.bottom_sheet_confirmation_button_text)
    }

    enum class ButtonEmphasis(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int) {
        NORMAL(R.color.colorGrey1, R.color.textColorPrimary),
        HIGHLIGHT(R.color.colorAccent, R.color.textColorDark)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_confirmation, container, false)
        getTitle()?.let {
            view.findViewById<TextView>(R.id.confirmationBottomSheetTitle).text = it
        } ?: run {
            view.findViewById<TextView>(R.id.confirmationBottomSheetTitle).visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.confirmationBottomSheetText).text = getMessage()

        val buttonContainer = view.findViewById<ViewGroup>(R.id.confirmationBottomSheetButtons)
        for (button in getButtons()) {
            // Inside the loop this view shadows the sheet's root view and is the inflated button.
            // The layout of button.type decides the cast below, so each style's layout must have
            // BigButtonView or MaterialButton as its root.
            val view = layoutInflater.inflate(button.type.resource, buttonContainer, false)

            when (button.type) {
                ButtonStyle.BIG -> {
                    val bigButton = view as BigButtonView
                    bigButton.setText(button.label)
                    bigButton.setOnClickListener { button.action() }
                    bigButton.setPadding(0,0,0,0)
                    bigButton.setTint(bigButton.resources.getColor(button.emphasisType.backgroundColor))
                    bigButton.setTextColor(bigButton.resources.getColor(button.emphasisType.textColor))
                }
                // Text buttons get no colors, so emphasisType has no effect on them.
                ButtonStyle.TEXT -> {
                    val textButton = view as MaterialButton
                    textButton.text = button.label
                    textButton.setPadding(0, 0, 0, 0)
                    textButton.setOnClickListener { button.action() }
                }
            }

            buttonViews.add(view)
            buttonContainer.addView(view)
        }

        with(view.findViewById<ImageView>(R.id.confirmationBottomSheetIcon)) {
            visibility = if (shouldShowIcon()) View.VISIBLE else View.GONE
            setImageResource(getIconRes())
            imageTintList = getIconTintRes()?.let { ContextCompat.getColorStateList(requireContext(), it) }
        }



        EdgeToEdgeUtils.applyInsetsListener(view, EmptyState2.EMPTY, AppUtils.singletonList2(view))

        return view
    }
}
