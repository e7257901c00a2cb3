package app.places.ui3;

public abstract class DefaultOptions {
   public static final i0.a_2 options;

   static {
      PlacesButtonSecondaryLambda content = PlacesButtonSecondaryLambda.INSTANCE;
      options = new i0.a_2(content, false, -107207286);
   }
}
