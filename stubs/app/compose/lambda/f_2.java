package app.compose.lambda;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

/** Thin adapter: app.compose.lambda.f_2 is activity-compose's ComponentActivityKt; a(activity, content) is setContent(content) with no parent composition. */
public final class f_2 {
    private f_2() {}

    public static void a(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
