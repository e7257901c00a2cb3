// Adapter of the name results.VoidResult: kotlin.Unit, as the compiled loader callbacks return it
// (VoidResult.INSTANCE).
package results;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
