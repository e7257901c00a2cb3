/*
 * Holds two prebuilt composable lambdas: defaultSpec wraps the PLACES_IMAGE slot and alternateSpec
 * the PLACES_IMAGE_FALLBACK slot, each built once with false and its own fixed key.
 */
package app.basket.option;

import composables.ComposableLambda;

public abstract class BasketDefaults {
   public static final ComposableLambda defaultSpec;
   public static final ComposableLambda alternateSpec;

   static {
      PlacesImageSlot image = PlacesImageSlot.PLACES_IMAGE;
      defaultSpec = new ComposableLambda(image, false, -1916979509);
      PlacesImageSlot fallback = PlacesImageSlot.PLACES_IMAGE_FALLBACK;
      alternateSpec = new ComposableLambda(fallback, false, -1323490838);
   }
}
