package bh;

/** Thin adapter: bh.u0_2 is an R8 bag; C(n) = n.sp as its raw Long. */
public final class u0_2 {
    private u0_2() {}

    public static long C(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
