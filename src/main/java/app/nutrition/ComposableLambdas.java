/*
 * Holds two Compose lambda instances created once when the class loads. Each wraps a content
 * lambda from PlacesButtonLambda under a fixed key, with tracking turned off, and every user
 * shares the same instance.
 */
package app.nutrition;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda        =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1000410085, false, PlacesButtonLambda.listItemContent);
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda    =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1891259047, false, PlacesButtonLambda.buttonLabelContent);
}
