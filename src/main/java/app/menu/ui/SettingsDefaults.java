/*
 * Builds one ComposableLambda when the class loads, from LazyFooterItem's placeholder, with key
 * -11957137 and tracking off.
 */
package app.menu.ui;

public abstract class SettingsDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        Object placeholder = LazyFooterItem.INSTANCE.getPLACEHOLDER();
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-11957137, false, placeholder);
    }
}
