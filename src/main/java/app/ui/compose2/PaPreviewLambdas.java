/*
 * Creates two untracked composable lambdas from EmptyScopeLambda's outer and inner bodies, once
 * when the class loads, and publishes them as primaryLambda and secondaryLambda so that every
 * caller shares a single instance of each.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaPreviewLambdas {

    static {
        ComposableLambda primaryLambda2 = ComposableLambdaKt.composableLambdaInstance(-1069044932, false, EmptyScopeLambda.outerInstance);
        primaryLambda = primaryLambda2;

        ComposableLambda secondaryLambda2 = ComposableLambdaKt.composableLambdaInstance(-1115968227, false, EmptyScopeLambda.innerInstance);
        secondaryLambda = secondaryLambda2;
    }

    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;
}
