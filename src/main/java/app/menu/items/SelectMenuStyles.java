/*
 * Three shared i0.a_2 values are built once, when the class first initializes. Each pairs one of
 * the PlacesSlots entries primaryButtonContent, listItemContent or spacerContent with false and a
 * fixed integer that is passed through unchanged.
 */
package app.menu.items;

public abstract class SelectMenuStyles {
    public static final i0.a_2 focusedStyle;
    public static final i0.a_2 pressedStyle;
    public static final i0.a_2 idleStyle;

    static {
        PlacesSlots placesSlots = PlacesSlots.primaryButtonContent;
        focusedStyle = new i0.a_2(placesSlots, false, 1233885956);
        PlacesSlots placesSlots2 = PlacesSlots.listItemContent;
        pressedStyle = new i0.a_2(placesSlots2, false, -1038961045);
        PlacesSlots placesSlots3 = PlacesSlots.spacerContent;
        idleStyle = new i0.a_2(placesSlots3, false, -277079734);
    }
}
