package m0;

/** Thin adapter: m0.n_2 is Modifier.Companion; `a` is the instance. */
public final class n_2 {
    private n_2() {}

    public static final androidx.compose.ui.Modifier a = androidx.compose.ui.Modifier.Companion;
}
