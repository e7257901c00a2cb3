/*
 * Binder stub for the Fido2 app callback interface. It accepts transaction code 1, reads an
 * optional Status and an optional PendingIntent from the parcel, and passes both, with the held
 * callback, to LinkRecord.deliverResult.
 */
package app.fido;

import app.util.LinkRecord;
import app.util.sync.Holder;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import parcels.ParcelCompat;

public final class FidoCallbackStub extends Binder implements IInterface {
    public final Holder callback;

    public FidoCallbackStub(Holder holder) {
        this.callback = holder;
        attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION; higher codes are system transactions handled
        // by Binder itself, while ordinary codes must first carry this interface's descriptor
        // token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Any code other than 1 that Binder did not handle returns false, reporting it as unknown.
        if (code != 1) {
            return false;
        }
        int parcelFlags = ParcelCompat.flags;
        // Each value is preceded by an int flag where 0 means null, so the two reads must stay in
        // this order.
        Status status = (Status) (data.readInt() == 0 ? null : (Parcelable) Status.CREATOR.createFromParcel(data));
        PendingIntent pendingIntent = (PendingIntent) (data.readInt() != 0
                ? (Parcelable) PendingIntent.CREATOR.createFromParcel(data) : null);
        int dataAvail = data.dataAvail();
        // Leftover bytes mean the sender wrote more than was read, so the call fails instead of
        // delivering.
        if (dataAvail > 0) {
            throw new BadParcelableException(io.intercom.android.sdk.activities.a_2.l(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
        LinkRecord.deliverResult(status, pendingIntent, this.callback);
        return true;
    }
}
