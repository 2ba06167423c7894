package activity;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

/** Stand-in holder: ActivityHelper.setContent(activity, content) is ComponentActivity.setContent(content) with no parent composition. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void setContent(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
