/*
 * Client-side proxy for the callback interface; it only passes the binder, descriptor and code to
 * ProxyBase.
 */
package fusedlocation;

import android.os.IBinder;

import binder.ProxyBase;

public final class FusedLocationCallbackProxy extends ProxyBase implements FusedLocationCallback {
   public FusedLocationCallbackProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
