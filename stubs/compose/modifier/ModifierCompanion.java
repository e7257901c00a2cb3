package compose.modifier;

/** Thin adapter: ModifierCompanion is Modifier.Companion (the empty modifier); INSTANCE is it. */
public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final androidx.compose.ui.Modifier.Companion INSTANCE = androidx.compose.ui.Modifier.Companion;
}
