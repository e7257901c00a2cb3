/*
 * Exposes slideSpec, a Compose ComposableLambda built once at class load from
 * TransitionLambdas.slideSpecLambda, untracked, with a fixed key.
 */
package app.animation;

public abstract class TransitionSpecs {

    public static final androidx.compose.runtime.internal.ComposableLambda slideSpec;

    static {
        TransitionLambdas slideSpecLambda = TransitionLambdas.slideSpecLambda;
        slideSpec = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1043074288, false, slideSpecLambda);
    }
}
