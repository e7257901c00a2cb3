package app.ui.compose2;

public abstract class PaPreviewLambdas {

    static {
        // Both wrappers are created once, when the class loads, each with a fixed int key and
        // false.
        i0.a_2 primaryLambda2 = new i0.a_2(EmptyScopeLambda.outerInstance, false, -1069044932);
        primaryLambda = primaryLambda2;

        i0.a_2 secondaryLambda2 = new i0.a_2(EmptyScopeLambda.innerInstance, false, -1115968227);
        secondaryLambda = secondaryLambda2;
    }

    public static final i0.a_2 primaryLambda;
    public static final i0.a_2 secondaryLambda;
}
