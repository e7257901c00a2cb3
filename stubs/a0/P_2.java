package a0;

/** Thin adapter: a0.P_2 is an R8-merged singleton holder; `A` is StructuralEqualityPolicy. */
public final class P_2 {
    private P_2() {}

    public static final androidx.compose.runtime.SnapshotMutationPolicy A =
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
}
