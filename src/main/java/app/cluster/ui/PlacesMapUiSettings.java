/*
 * Immutable value class of map UI switches. The constructor takes five gesture settings and a
 * flags mask. The compass, indoor level picker, map toolbar, my-location button and zoom controls
 * are always false. equals compares all ten fields, and hashCode and toString use them in the same
 * order.
 */
package app.cluster.ui;

import app.util.HashUtils;

public final class PlacesMapUiSettings {
    public final boolean compassEnabled;
    public final boolean indoorLevelPickerEnabled;
    public final boolean mapToolbarEnabled;
    public final boolean myLocationButtonEnabled;
    public final boolean rotationGesturesEnabled;
    public final boolean scrollGesturesEnabled;
    public final boolean scrollGesturesEnabledDuringRotateOrZoom;
    public final boolean tiltGesturesEnabled;
    public final boolean zoomControlsEnabled;
    public final boolean zoomGesturesEnabled;

    /**
     * Flag bits are 0x10 for rotation, 0x20 for scroll, 0x40 for scroll during rotate or zoom,
     * 0x80 for tilt and 0x200 for zoom. For example, flags 0x30 with every argument true gives
     * rotation and scroll false and the other three true. Flags 0 keeps every argument as given.
     */
    public PlacesMapUiSettings(
            boolean rotationGesturesEnabled,
            boolean scrollGesturesEnabled,
            boolean scrollGesturesEnabledDuringRotateOrZoom,
            boolean tiltGesturesEnabled,
            boolean zoomGesturesEnabled,
            int flags) {

        // A set bit in flags forces the matching setting to false
        boolean rotationGesturesEnabled2 =
                (flags & 0x10) != 0 ? false : rotationGesturesEnabled;
        boolean scrollGesturesEnabled2 =
                (flags & 0x20) != 0 ? false : scrollGesturesEnabled;
        boolean scrollGesturesEnabledDuringRotateOrZoom2 =
                (flags & 0x40) != 0 ? false : scrollGesturesEnabledDuringRotateOrZoom;
        boolean tiltGesturesEnabled2 =
                (flags & 0x80) != 0 ? false : tiltGesturesEnabled;
        boolean zoomGesturesEnabled2 =
                (flags & 0x200) != 0 ? false : zoomGesturesEnabled;

        // These five switches are fixed to false for every instance, so two instances can differ
        // only in the five gesture fields.
        compassEnabled                      = false;
        indoorLevelPickerEnabled            = false;
        mapToolbarEnabled                   = false;
        myLocationButtonEnabled             = false;
        this.rotationGesturesEnabled        = rotationGesturesEnabled2;
        this.scrollGesturesEnabled          = scrollGesturesEnabled2;
        this.scrollGesturesEnabledDuringRotateOrZoom =
                scrollGesturesEnabledDuringRotateOrZoom2;
        this.tiltGesturesEnabled            = tiltGesturesEnabled2;
        this.zoomControlsEnabled            = false;
        this.zoomGesturesEnabled            = zoomGesturesEnabled2;
    }

    /**
     * Compares fields one by one and returns false at the first mismatch. The instanceof test also
     * rejects null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacesMapUiSettings)) {
            return false;
        }
        PlacesMapUiSettings placesMapUiSettings = (PlacesMapUiSettings) obj;
        boolean compassEnabled               = placesMapUiSettings.compassEnabled;
        if (this.compassEnabled != compassEnabled) {
            return false;
        }
        if (indoorLevelPickerEnabled !=
                placesMapUiSettings.indoorLevelPickerEnabled) {
            return false;
        }
        if (mapToolbarEnabled !=
                placesMapUiSettings.mapToolbarEnabled) {
            return false;
        }
        if (myLocationButtonEnabled !=
                placesMapUiSettings.myLocationButtonEnabled) {
            return false;
        }
        if (rotationGesturesEnabled !=
                placesMapUiSettings.rotationGesturesEnabled) {
            return false;
        }
        if (scrollGesturesEnabled !=
                placesMapUiSettings.scrollGesturesEnabled) {
            return false;
        }
        if (scrollGesturesEnabledDuringRotateOrZoom !=
                placesMapUiSettings.scrollGesturesEnabledDuringRotateOrZoom) {
            return false;
        }
        if (tiltGesturesEnabled !=
                placesMapUiSettings.tiltGesturesEnabled) {
            return false;
        }
        if (zoomControlsEnabled !=
                placesMapUiSettings.zoomControlsEnabled) {
            return false;
        }
        if (zoomGesturesEnabled !=
                placesMapUiSettings.zoomGesturesEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from compassEnabled's hash times 31 and folds in each later field through
        // HashUtils.combineHash with multiplier 31, in the same order as equals. Equal instances
        // therefore always produce equal hashes.
        int i    = HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(
                HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(
                                                Boolean.hashCode(this.compassEnabled) * 31,
                                                31, this.indoorLevelPickerEnabled),
                                        31, this.mapToolbarEnabled),
                                31, this.myLocationButtonEnabled),
                        31, this.rotationGesturesEnabled),
                31, this.scrollGesturesEnabled),
                31, this.scrollGesturesEnabledDuringRotateOrZoom),
                31, this.tiltGesturesEnabled),
                31, this.zoomControlsEnabled);
        // The last field is added without a further multiplier, which closes the fold.
        return Boolean.hashCode(this.zoomGesturesEnabled) + i;
    }

    @Override
    public final String toString() {
        // Builds a string of the form PlacesMapUiSettings(name=value, ...), listing every field in
        // declaration order.
        StringBuilder        sb        = new StringBuilder(
                "PlacesMapUiSettings(compassEnabled=");
        sb.append(compassEnabled);
        sb.append(", indoorLevelPickerEnabled=");
        sb.append(indoorLevelPickerEnabled);
        sb.append(", mapToolbarEnabled=");
        sb.append(mapToolbarEnabled);
        sb.append(", myLocationButtonEnabled=");
        sb.append(myLocationButtonEnabled);
        sb.append(", rotationGesturesEnabled=");
        sb.append(rotationGesturesEnabled);
        sb.append(", scrollGesturesEnabled=");
        sb.append(scrollGesturesEnabled);
        sb.append(", scrollGesturesEnabledDuringRotateOrZoom=");
        sb.append(scrollGesturesEnabledDuringRotateOrZoom);
        sb.append(", tiltGesturesEnabled=");
        sb.append(tiltGesturesEnabled);
        sb.append(", zoomControlsEnabled=");
        sb.append(zoomControlsEnabled);
        sb.append(", zoomGesturesEnabled=");
        // The final field value and the closing parenthesis are passed to this call, whose string
        // is returned.
        return io.intercom.android.sdk.activities.a_2.o(sb, zoomGesturesEnabled, ")");
    }
}
