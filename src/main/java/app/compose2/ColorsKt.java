/*
 * Two shared i0.a_2 values, each built once from LambdaContents' selected or unselected content
 * with its own fixed key.
 */
package app.compose2;

public abstract class ColorsKt {
    public static final i0.a_2 selectedStyle = new i0.a_2(LambdaContents.selectedContent, false, -120284204);
    public static final i0.a_2 unselectedStyle = new i0.a_2(LambdaContents.unselectedContent, false, 56044053);
}
