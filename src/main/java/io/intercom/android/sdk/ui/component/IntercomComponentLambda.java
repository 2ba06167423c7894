/*
 * Returns one of eleven fixed results chosen by switchId. Cases 0 to 6 come from
 * ComposableSingletons holders of the button, top bar, jump-to-bottom and media picker files.
 * Cases 7 to 9 call IntercomTopBarKt.b, MediaPickerButtonKt.b and PermissionDeniedDialogKt.d
 * directly, and any other value calls PermissionDeniedDialogKt.a.
 */
package io.intercom.android.sdk.ui.component;

import kotlin.jvm.functions.Function0;

public final class IntercomComponentLambda implements Function0 {
    public final int switchId;

    public IntercomComponentLambda(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                return ComposableSingletons$IntercomButtonKt$1.a();
            case 1:
                return ComposableSingletons$IntercomButtonKt$2.a();
            case 2:
                return ComposableSingletons$IntercomButtonKt$3.a();
            case 3:
                return ComposableSingletons$IntercomTopBarKt$1.a();
            case 4:
                return ComposableSingletons$IntercomTopBarKt$4.a();
            case 5:
                return ComposableSingletons$JumpToBottomKt$1.a();
            case 6:
                return ComposableSingletons$MediaPickerButtonKt$2.a();
            case 7:
                return IntercomTopBarKt.b();
            case 8:
                return MediaPickerButtonKt.b();
            case 9:
                return PermissionDeniedDialogKt.d();
            default:
                return PermissionDeniedDialogKt.a();
        }
    }
}
