/*
 * Casts its single argument to List and returns the result of
 * ComposableSingletons$MediaPickerButtonKt$3.a for it.
 */
package io.intercom.android.sdk.ui.component;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MediaPickerListLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$MediaPickerButtonKt$3.a((List) obj);
    }
}
