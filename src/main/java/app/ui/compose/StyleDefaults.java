package app.ui.compose;

/**
 * Defaults that renderSlot substitutes for omitted primary, secondary and tertiary slots; each
 * wraps an empty content lambda.
 */
public abstract class StyleDefaults {

    public static final i0.a_2 primaryStyle;
    public static final i0.a_2 secondaryStyle;
    public static final i0.a_2 tertiaryStyle;

    static {
        ContentLambda empty1 = ContentLambda.EmptyContentFirst;
        primaryStyle = new i0.a_2(empty1, false, 1294761238);

        ContentLambda empty2 = ContentLambda.EmptyContentSecond;
        secondaryStyle = new i0.a_2(empty2, false, 2055606822);

        ContentLambda empty3 = ContentLambda.EmptyContentThird;
        tertiaryStyle = new i0.a_2(empty3, false, 131207174);
    }
}
