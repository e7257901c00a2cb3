package composition;

/** Thin adapter: composition.Effects names the same bag of runtime effect calls as runtime.Effects. */
public final class Effects extends runtime.Effects {
    private Effects() {}
}
