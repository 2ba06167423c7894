/*
 * Holds every argument of one ExceptionUtils.LoginForm call, so the composer can run that call
 * again later with the same email, password, flags, icon, validation state and error list. invoke
 * ignores the second argument's value. It forwards the stored fields in constructor order, with
 * the composer placed after the error list.
 */
package app.auth;

import app.ui.dispatch.AccessibilityCompat;
import app.ui.dispatch.PathNode;

import f1.Composer;
import f1.u_2;

import java.util.List;

import kotlin.Unit;

import nr.ExceptionUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginFormContent implements Function2 {
    public final String $email;
    public final Function1 $onEmailChange;
    public final String $password;
    public final boolean $isLoading;
    public final boolean $isValid;
    public final PathNode $contentIcon;
    public final AccessibilityCompat $emailField;
    public final FieldValidationError $formValidation;
    public final List $errors;
    public final int $errors$inlined;
    public final int $initialError$inlined;

    public LoginFormContent(String str, Function1 function1, String str2, boolean z, boolean z2, PathNode pathNode, AccessibilityCompat accessibilityCompat, FieldValidationError fieldValidationError, List list, int i, int i2) {
        this.$email = str;
        this.$onEmailChange = function1;
        this.$password = str2;
        this.$isLoading = z;
        this.$isValid = z2;
        this.$contentIcon = pathNode;
        this.$emailField = accessibilityCompat;
        this.$formValidation = fieldValidationError;
        this.$errors = list;
        this.$errors$inlined = i;
        this.$initialError$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $errors$inlined is passed with its lowest bit forced on, through u_2.I: 4 becomes 5 and
        // 5 stays 5. $initialError$inlined goes last, unchanged.
        ExceptionUtils.LoginForm(this.$email, this.$onEmailChange, this.$password, this.$isLoading, this.$isValid, this.$contentIcon, this.$emailField, this.$formValidation, this.$errors, composer, u_2.I(this.$errors$inlined | 1), this.$initialError$inlined);
        return Unit.INSTANCE;
    }
}
