/*
 * Takes email and phone from a G_2 session and derives a VerificationOutcome by searching its A
 * list for E_2/D_2 pairs in priority order.
 */
package app.auth.verification

import Qf.D_2
import Qf.E_2
import Qf.G_2

internal class ConsumerVerificationState(
  val consumerSession: G_2,
) {
    val email: String = consumerSession.e
    val phone: String = consumerSession.x
    
    /**
     * Sms/Verified or SignUp/Started yields Verified, then Sms/Started yields VerificationStarted;
     * an empty A list gives NeedsVerification.
     */
    val verificationStatus: VerificationOutcome =
      if (consumerSession.A.firstOrNull { it.e == E_2.Sms && it.x == D_2.Verified } != null) {
        VerificationOutcome.Verified
      } else if (consumerSession.A.firstOrNull { it.e == E_2.SignUp && it.x == D_2.Started } != null) {
        VerificationOutcome.Verified
      } else if (consumerSession.A.firstOrNull { it.e == E_2.Sms && it.x == D_2.Started } != null) {
        VerificationOutcome.VerificationStarted
      } else {
        VerificationOutcome.NeedsVerification
      }
  }
