/*
 * Three placeholder slot contents, each built once at class load by wrapping a ContentLambda
 * constant with composableLambdaInstance under its own key and with tracking off.
 * ComposeSlotScreen.renderSlot uses them for omitted primary and secondary arguments and for
 * tertiary on every default pass.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StyleDefaults {

    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;
    public static final ComposableLambda tertiaryStyle;

    static {
        ContentLambda empty1 = ContentLambda.EmptyContentFirst;
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(1294761238, false, empty1);

        ContentLambda empty2 = ContentLambda.EmptyContentSecond;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(2055606822, false, empty2);

        ContentLambda empty3 = ContentLambda.EmptyContentThird;
        tertiaryStyle = ComposableLambdaKt.composableLambdaInstance(131207174, false, empty3);
    }
}
