package e;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Thin adapter: e.o_2 is androidx.activity's EdgeToEdge; a(activity) is enableEdgeToEdge() with its defaults. */
public final class o_2 {
    private o_2() {}

    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
