// Adapter of the name core.Unit: kotlin.Unit, as the compiled callbacks return it (Unit.INSTANCE).
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
