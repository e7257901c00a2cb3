package app.animation;

public abstract class TransitionSpecs {

    /**
     * Built once at class load and shared by every user.
     */
    public static final i0.a_2 slideSpec;

    static {
        TransitionLambdas slideSpecLambda = TransitionLambdas.slideSpecLambda;
        slideSpec = new i0.a_2(slideSpecLambda, false, 1043074288);
    }
}
