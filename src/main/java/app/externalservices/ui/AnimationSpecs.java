/*
 * Holds two static i0.a_2 values, fadeIn and fadeOut, each built once at class load from its
 * AnimationLambdas entry, false and its own integer.
 */
package app.externalservices.ui;

public abstract class AnimationSpecs {

    public static final i0.a_2 fadeIn;

    public static final i0.a_2 fadeOut;

    static {
        AnimationLambdas fadeInLambda = AnimationLambdas.fadeInLambda;
        fadeIn = new i0.a_2(fadeInLambda, false, 90238216);
        AnimationLambdas fadeOutLambda = AnimationLambdas.fadeOutLambda;
        fadeOut = new i0.a_2(fadeOutLambda, false, -1728731381);
    }
}
