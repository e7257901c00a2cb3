/*
 * Receiving side of the callback interface: it registers the callback descriptor with StubBase and
 * maps incoming transaction codes onto the two abstract callbacks.
 */
package fusedlocation;

import android.os.Parcel;

import binder.StubBase;

public abstract class FusedLocationCallbackStub extends StubBase implements FusedLocationCallback {
   public FusedLocationCallbackStub() {
      super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 4);
   }

   @Override
   public final boolean dispatchTransaction(Parcel parcel, int code) {
      // Code 1 carries a StatusResult, which is read and checked for leftover data before
      // delivery; code 2 has no payload; any other code returns false as unhandled.
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            this.onLocationAvailability();
            return true;
         }
      } else {
         StatusResult result = (StatusResult)SafeParcelReader.readParcelable(parcel, StatusResult.CREATOR);
         SafeParcelReader.enforceNoDataAvail(parcel);
         this.onLocationResult(result);
         return true;
      }
   }
}
