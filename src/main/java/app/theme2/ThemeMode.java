/*
 * Dark and Light themes, each with an int value (1 and 2) that differs from its ordinal.
 */
package app.theme2;

public enum ThemeMode {
    Dark(1),
    Light(2);

    public final int value;

    ThemeMode(int i) {
        this.value = i;
    }
}
