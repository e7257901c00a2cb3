/*
 * Creates four composable lambda instances when the class loads, each from an EmptyTypeA body
 * under a fixed integer key, with the tracked argument set to false. The first two are kept as
 * lambdaOne and lambdaTwo.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaLambdaSet {

    static {
        // The integer is the composable group key, so changing it gives the lambda a different
        // group identity.
        ComposableLambda lambdaOne2 = ComposableLambdaKt.composableLambdaInstance(-689473201, false, EmptyTypeA.first);
        lambdaOne = lambdaOne2;

        ComposableLambda lambdaTwo2 = ComposableLambdaKt.composableLambdaInstance(-263527786, false, EmptyTypeA.second);
        lambdaTwo = lambdaTwo2;

        ComposableLambdaKt.composableLambdaInstance(953434939, false, EmptyTypeA.third);
        ComposableLambdaKt.composableLambdaInstance(-1630881510, false, EmptyTypeA.fourth);
    }

    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
}
