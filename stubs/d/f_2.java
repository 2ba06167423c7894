package d;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

/** Stand-in holder: d.f_2.a(activity, content) is ComponentActivity.setContent(content) with no parent composition. */
public final class f_2 {
    private f_2() {
    }

    public static void a(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
