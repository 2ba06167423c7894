/*
 * Copies edited text into the quest answer after each change, as a Float for numeric input or as
 * the raw string for text input.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ValueTextWatcher implements TextWatcher {
    public final QuestFragment owner;
    public final Boolean textAnswer;

    public ValueTextWatcher(QuestFragment owner, Boolean textAnswer, TextInputLayout textInput) {

        this.owner = owner;
        this.textAnswer = textAnswer;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // textAnswer must be non-null, since it is unboxed; false means numeric parsing, so "72.5"
        // stores 72.5f, while an empty field stores nothing and keeps the previous answer.
        if (!this.textAnswer) {
            try {
                if ((editable.length()) > 0) {
                    this.owner.setAnswer(Float.valueOf(editable.toString()));
                }
            } catch (Exception e) {
                // not a number; the previous answer stays
                return;
            }
        } else {
            // Text answers store the string as typed, including an empty one.
            this.owner.setAnswer(editable.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
