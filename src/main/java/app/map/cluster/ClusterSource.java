/*
 * Describes a group of items with a map position and an integer zoom level.
 */
package app.map.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface ClusterSource {
    LatLng getPosition();

    Collection getItems();

    int getZoomLevel();
}
