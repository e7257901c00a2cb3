package app.util;

/** Thin adapter: app.util.u0_2 is the same R8 bag as bh.u0_2; C(n) = n.sp as its raw Long;
 * G(...) = HorizontalAnchorable.linkTo$default(anchor, margin). */
public final class u0_2 {
    private u0_2() {}

    public static long C(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static void G(Object anchorable, Object anchor, float margin, int mask) {
        ConstraintLinks.horizontal(anchorable, anchor, margin, mask);
    }
}
