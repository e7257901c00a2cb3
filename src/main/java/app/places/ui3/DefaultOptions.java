/*
 * Holds one composable lambda, created at class load from getPlacesButtonSecondaryLambda with a
 * fixed key and tracking off.
 */
package app.places.ui3;

public abstract class DefaultOptions {
   public static final androidx.compose.runtime.internal.ComposableLambda options;

   static {
      Object content = PlacesButtonSecondaryLambdaKt.getPlacesButtonSecondaryLambda();
      options = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-107207286, false, content);
   }
}
