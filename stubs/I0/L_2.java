package I0;

import androidx.compose.ui.Modifier;

/** Thin adapter: I0.L_2 is an R8-merged bag of ui.platform functions (E testTag, v the inspectable wrapper: this.then(other)). */
public final class L_2 {
    private L_2() {}

    public static Modifier E(Modifier modifier, String tag) {
        return androidx.compose.ui.platform.TestTagKt.testTag(modifier, tag);
    }

    public static Modifier v(Modifier modifier, Modifier wrapped) {
        return modifier.then(wrapped);
    }
}
