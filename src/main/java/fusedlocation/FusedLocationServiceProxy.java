/*
 * Client-side proxy for the location service binder, adding nothing beyond ProxyBase's
 * constructor.
 */
package fusedlocation;

import android.os.IBinder;

import binder.ProxyBase;

public final class FusedLocationServiceProxy extends ProxyBase {
   public FusedLocationServiceProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
