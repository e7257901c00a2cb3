/*
 * Exception carrying an install error code inside a Status whose message is built from that code.
 */
package install;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

import api.ApiException;
import installerrors.InstallErrorMessages;

public final class InstallErrorException extends ApiException {
   public InstallErrorException(int errorCode) {
      super(new Status(errorCode, buildMessage(errorCode), null, null));
      // The Status is built before this check, yet a zero code still ends in
      // IllegalArgumentException.
      if (errorCode == 0) {
         throw new IllegalArgumentException("errorCode should not be 0.");
      }
   }

   private static String buildMessage(int errorCode) {
      Locale locale = Locale.getDefault();
      Integer code = errorCode;
      HashMap messages = InstallErrorMessages.MESSAGES;
      HashMap codeNames;
      String details;
      // When the code is in both maps, its message and a reference anchor named after its code
      // name are appended; otherwise the details are empty and the text ends after the colon.
      if (messages.containsKey(code) && (codeNames = InstallErrorMessages.CODE_NAMES).containsKey(code)) {
         details = (String)messages.get(code)
               + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
               + (String)codeNames.get(code) + ")";
      } else {
         details = "";
      }

      return String.format(locale, "Install Error(%d): %s", code, details);
   }
}
