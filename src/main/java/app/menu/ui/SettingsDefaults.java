package app.menu.ui;

public abstract class SettingsDefaults {
    /**
     * Built once when the class loads, then shared by every use.
     */
    public static final i0.a_2 content;

    static {
        LazyFooterItem placeholder = LazyFooterItem.PLACEHOLDER;
        content = new i0.a_2(placeholder, false, -11957137);
    }
}
