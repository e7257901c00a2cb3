// Thin adapter: calls the runtime's internal updateChangedFlags by its JVM name, for the Kotlin
// adapter of the same name (UpdateChangedFlags.kt).
package androidx.compose.runtime;

public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
