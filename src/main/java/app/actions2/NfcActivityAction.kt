/*
 * Performs one activity-bound step chosen by kind: opening an email app, registering or
 * unregistering the activity for NFC foreground dispatch of tag, NDEF and tech discoveries, or
 * finishing the activity. Kind 3 and any kind outside 0–3 finish the activity. A null activity is
 * tolerated in most paths through runCatching or safe calls.
 */
package app.actions2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.util.Log
import z3.B_2

class NfcActivityAction(
    private val kind: Int,
    private val activity: Activity?
) : () -> Unit {

    /**
     * This form always produces kind 0, the email-app launch.
     */
    constructor(builder: B_2, activity: Activity?) : this(0, activity)

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = this.activity
                // Failures are swallowed here, including the NullPointerException from a null
                // activity and the error thrown when no app handles the email category.
                runCatching {
                    Intent("android.intent.action.MAIN").apply {
                        addCategory("android.intent.category.APP_EMAIL")
                        // NEW_TASK lets the email app start in its own task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity!!.startActivity(this)
                    }
                }
                return
            }

            1 -> {
                Log.d("NfcViewModel", "enableNfcForegroundDispatch")
                val activity = this.activity
                // Any failure getting the adapter leaves it null, and a missing or disabled
                // adapter skips registration entirely.
                val nfcAdapter = runCatching {
                    NfcAdapter.getDefaultAdapter(activity)
                }.getOrNull()
                if (nfcAdapter?.isEnabled == true) {
                    val arrayOf = arrayOf<IntentFilter>(
                        IntentFilter("android.nfc.action.TAG_DISCOVERED"),
                        IntentFilter("android.nfc.action.NDEF_DISCOVERED"),
                        IntentFilter("android.nfc.action.TECH_DISCOVERED")
                    )
                    nfcAdapter.enableForegroundDispatch(
                        activity, if (Build.VERSION.SDK_INT >= 31) {
                            PendingIntent.getActivity(
                                activity,
                                0,
                                Intent(activity, activity!!.javaClass).addFlags(0x20000000),
                                PendingIntent.FLAG_MUTABLE
                            )
                        } else {
                            // Older versions take FLAG_UPDATE_CURRENT instead, which refreshes an
                            // existing matching PendingIntent.
                            PendingIntent.getActivity(
                                activity, 0,
                                Intent(activity, activity!!.javaClass).addFlags(0x20000000),
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }, arrayOf, null
                    )
                }
                return
            }

            2 -> {
                Log.d("NfcViewModel", "disableNfcForegroundDispatch")
                val activity = this.activity
                val nfcAdapter = runCatching {
                    NfcAdapter.getDefaultAdapter(activity)
                }.getOrNull()
                // Unregistering happens only when an adapter was obtained.
                nfcAdapter?.disableForegroundDispatch(activity)
                return
            }

            3 -> {
                activity?.finish()
                return
            }

        }
        // Reached only by kinds outside 0–3, which end the same way as kind 3.
        activity?.finish()
    }
}
