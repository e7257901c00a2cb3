/*
 * Builds int lookup tables once, at class load, each sized by the constant count of SortOption,
 * FilterType or PlaceListType. Chosen ordinal slots get case numbers, and the first table is
 * published in the static field.
 */
package app.list.state;

import app.filters.FilterType;
import app.filters.SortOption;

/** Ordinal lookup tables used by switches over the filter enums. */
public abstract class EnumSwitchMappings {
    /**
     * Indexed by SortOption ordinal: when every write succeeds it holds 1 at index 0, 0 at index
     * 1, and 2, 3 and 4 at indexes 2, 3 and 4.
     */
    public static final int[] $SwitchMap$app$filters$SortOption;

    static {
        // Slots are indexed by ordinal, so an array of length N covers ordinals 0 to N-1, and a
        // slot left unwritten stays 0.
        int[] sortMap = new int[SortOption.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from one entry leaves the other
        // entries filled.
        try {
            sortMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SortOption option = SortOption.Nearby;
            sortMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SortOption option = SortOption.Nearby;
            sortMap[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SortOption option = SortOption.Nearby;
            sortMap[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Filled the same way: ordinal 0 gets 1, ordinal 4 gets 2 and ordinal 1 gets 3.
        int[] filterMap = new int[FilterType.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            FilterType type = FilterType.OpenNow;
            filterMap[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            FilterType type = FilterType.OpenNow;
            filterMap[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$filters$SortOption = sortMap;
        // The PlaceListType table maps ordinals 0 to 3 to case numbers 1 to 4 in order.
        int[] listTypeMap = new int[PlaceListType.values().length];
        try {
            listTypeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaceListType type = PlaceListType.NearbyPlaces;
            listTypeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaceListType type = PlaceListType.NearbyPlaces;
            listTypeMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaceListType type = PlaceListType.NearbyPlaces;
            listTypeMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
