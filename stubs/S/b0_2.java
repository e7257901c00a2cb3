package S;

/** Thin adapter: S.b0_2 is material's ColorsKt; a is LocalColors. */
public final class b0_2 {
    private b0_2() {}

    public static final androidx.compose.runtime.ProvidableCompositionLocal a = androidx.compose.material.ColorsKt.getLocalColors();
}
