/*
 * Measures the distance between two latitude/longitude points with Android's Location.distanceTo,
 * which returns meters as a float. It then scales that value to the requested unit and boxes the
 * result as a Double.
 */
package app.mellalix;

import android.location.Location;

import C2.P_2;

import app.model2.DistanceUnit;

public final class DistanceCalculator {
    public static Double distanceBetween(DistanceUnit distanceUnit, double lat1, double lng1, double lat2, double lng2) {
        Location location1 = new Location("");
        location1.setLatitude(lat1);
        location1.setLongitude(lng1);
        Location location2 = new Location("");
        location2.setLatitude(lat2);
        location2.setLongitude(lng2);
        float distanceMeters = location1.distanceTo(location2);

        double resultValue;
        // The unit is picked by ordinal, so these cases depend on DistanceUnit's declaration
        // order. For example, 1000 m gives 1000, 1.0, about 0.6214 or about 1093.6 for ordinals 0
        // to 3. A null unit throws NullPointerException here.
        switch (distanceUnit.ordinal()) {
            case 0:
                // Meters
                resultValue = distanceMeters;
                break;
            case 1:
                // Kilometers
                resultValue = distanceMeters * 0.001;
                break;
            case 2:
                // Miles
                resultValue = distanceMeters * 0.000621371192;
                break;
            case 3:
                // Yards
                resultValue = distanceMeters * 1.0936132983;
                break;
            default:
                throw new P_2(0);
        }

        return resultValue;
    }
}
