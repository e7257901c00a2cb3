/*
 * Parcelable result wrapping a Status. It is read back through CREATOR and written as one
 * header-framed block whose only field, number 1, is the Status.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.UiHelpers;

import com.google.android.gms.common.api.Status;

import play.parcel.ParcelCreator;

public final class StatusResult extends safeparcel.SafeParcelBase implements api.Result {
   public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(11);
   public final Status status;

   public StatusResult(Status status) {
      this.status = status;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // finishHeader needs the position returned by beginHeader to close the block after the field
      // is written.
      int header = UiHelpers.beginHeader(parcel, 20293);
      UiHelpers.writeParcelable(parcel, 1, this.status, flags);
      UiHelpers.finishHeader(parcel, header);
   }
}
