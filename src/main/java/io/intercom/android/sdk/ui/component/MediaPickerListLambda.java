package io.intercom.android.sdk.ui.component;

import java.util.List;

import yp.c_2;

public final class MediaPickerListLambda implements c_2 {
    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to a raw List; element types are not checked here.
        return ComposableSingletons$MediaPickerButtonKt$3.a((List) obj);
    }
}
