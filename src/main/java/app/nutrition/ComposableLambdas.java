package app.nutrition;

/**
 * Both lambdas are created once when the class loads and then shared.
 */
public abstract class ComposableLambdas {
    public static final i0.a_2 headerLambda        =
            new i0.a_2(PlacesButtonLambda.itemContent, false, 1000410085);
    public static final i0.a_2 footerLambda    =
            new i0.a_2(PlacesButtonLambda.buttonContent, false, 1891259047);
}
