// Stand-in for the Intercom SDK's text-field saver (b = save): hands on to Compose's
// TextFieldValue.Saver.
package io.intercom.android.sdk.m5.utils

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue

object TextFieldSaver {
    @JvmStatic
    fun b(scope: SaverScope, value: TextFieldValue): Any? = with(TextFieldValue.Saver) { scope.save(value) }
}
