package app.ui.compose2;

public abstract class PaLambdaSet {

    static {
        // Four wrappers are built when the class loads, each with its own fixed key. Only the
        // first two are kept in fields.
        i0.a_2 lambdaOne2 = new i0.a_2(EmptyTypeA.first, false, -689473201);
        lambdaOne = lambdaOne2;

        i0.a_2 lambdaTwo2 = new i0.a_2(EmptyTypeA.second, false, -263527786);
        lambdaTwo = lambdaTwo2;

        new i0.a_2(EmptyTypeA.third, false, 953434939);
        new i0.a_2(EmptyTypeA.fourth, false, -1630881510);
    }

    public static final i0.a_2 lambdaOne;
    public static final i0.a_2 lambdaTwo;
}
