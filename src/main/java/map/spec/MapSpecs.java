/*
 * Holds one static i0.a_2 built once from MapLambdas.cameraSpecLambda, false and a fixed integer.
 */
package map.spec;

public abstract class MapSpecs {

    public static final i0.a_2 cameraSpec;

    static {
        MapLambdas cameraSpecLambda = MapLambdas.cameraSpecLambda;
        cameraSpec = new i0.a_2(cameraSpecLambda, false, 1648921390);
    }
}
