/*
 * Binder interface for receiving location results and location-availability notifications.
 */
package fusedlocation;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {
   void onLocationAvailability();

   void onLocationResult(StatusResult result);
}
