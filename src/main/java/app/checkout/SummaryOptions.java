/*
 * Three shared composable lambdas, created once when the class loads. Each wraps one item content
 * from CheckoutLazyItemContent: a header, a header with spacer, and a divider. Each is registered
 * under its own distinct numeric key.
 */
package app.checkout;

public abstract class SummaryOptions {

    public static final androidx.compose.runtime.internal.ComposableLambda xOption = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1903258154, false, CheckoutLazyItemContent.headerItem);

    public static final androidx.compose.runtime.internal.ComposableLambda yOption = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1154989063, false, CheckoutLazyItemContent.headerWithSpacerItem);

    public static final androidx.compose.runtime.internal.ComposableLambda zOption = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1957745498, false, CheckoutLazyItemContent.dividerItem);
}
