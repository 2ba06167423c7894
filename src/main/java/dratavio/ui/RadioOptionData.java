/*
 * Immutable value holding a title resource id, a description resource id and a Boolean value.
 * Equality, hashing and the text form all cover these three fields.
 */
package dratavio.ui;

import helpers.DataClassHelpers;

public final class RadioOptionData {
    public final int descriptionRes;
    /**
     * Must be non-null, because equals and hashCode both call methods on it.
     */
    public final Boolean value;
    public final int titleRes;

    public RadioOptionData(int i, int i2, Boolean bool) {
        this.titleRes = i;
        this.descriptionRes = i2;
        this.value = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two objects are equal only when all three fields match. value is compared with equals,
        // so two distinct Boolean objects with the same content still match.
        if ((obj instanceof RadioOptionData) && this.titleRes == ((RadioOptionData) obj).titleRes) {
            RadioOptionData radioOptionData = (RadioOptionData) obj;
            if (this.descriptionRes == radioOptionData.descriptionRes && this.value.equals(radioOptionData.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields, so any two objects that are equal by equals also produce the
        // same hash.
        return this.value.hashCode() + DataClassHelpers.combineHash(this.descriptionRes, Integer.hashCode(this.titleRes) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassHelpers.toStringBuilder("RadioOptionData(titleRes=", this.titleRes, ", descriptionRes=", ", value=", this.descriptionRes);
        // value and the closing parenthesis are appended after the part the helper builds.
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
