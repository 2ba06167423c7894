// nr.l_2: a merged holder under a made-up name. v(context, text, duration) is a toast (duration 2
// and up is a long one).
package nr;

import android.content.Context;
import android.widget.Toast;

public final class l_2 {
    private l_2() {
    }

    /** g(name, kind, typeParameters, builder): kotlinx.serialization's buildSerialDescriptor. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.serialization.descriptors.SerialDescriptor g(String serialName,
            kotlinx.serialization.descriptors.SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters,
            kotlin.jvm.functions.Function1<Object, Object> builder) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind,
                typeParameters, (kotlin.jvm.functions.Function1) builder);
    }

    public static Toast v(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration >= 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** kotlinx.serialization's buildSerialDescriptor(name, kind, typeParameters) with no elements. */
    public static kotlinx.serialization.descriptors.SerialDescriptor h(String serialName,
            kotlinx.serialization.descriptors.SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind,
                typeParameters, builder -> kotlin.Unit.INSTANCE);
    }
}
