package io.intercom.android.sdk.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

/**
 * Thin adapter: io.intercom.android.sdk.activities.a_2 is an R8 outline holder (no library twin):
 * f/e create the remembered Measurer / ConstraintLayoutScope of an inline ConstraintLayout and
 * store them with updateRememberedValue; o and l are string-building tails of toString/messages.
 */
public final class a_2 {
    private a_2() {}

    public static Measurer f(Composer composer) {
        Measurer measurer = new Measurer((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
        composer.updateRememberedValue(measurer);
        return measurer;
    }

    public static ConstraintLayoutScope e(Composer composer) {
        ConstraintLayoutScope scope = new ConstraintLayoutScope();
        composer.updateRememberedValue(scope);
        return scope;
    }

    public static String o(StringBuilder sb, boolean value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String l(int value, String prefix) {
        return prefix + value;
    }
}
