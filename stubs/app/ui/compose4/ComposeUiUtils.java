// Adapter of the merged helper name app.ui.compose4.ComposeUiUtils (decompiled suspend blocks):
// throwIfFailure is kotlin.ResultKt.throwOnFailure.
package app.ui.compose4;

public final class ComposeUiUtils {
    private ComposeUiUtils() {}

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
