// Stand-in for the card-payment SDK's 3-D Secure challenge screen
// (com.stripe.android.stripe3ds2.views.ChallengeActivity), a payment gateway that can't be had
// here: only what the app calls on it. i() is the challenge's view model, whose c(action) takes
// the user's action; a cancel (Lg.c_2.e) ends the challenge.
package com.stripe.android.stripe3ds2.views

import androidx.activity.ComponentActivity

open class ChallengeActivity : ComponentActivity() {
    private val challenge = Challenge()

    fun i(): Challenge = challenge

    inner class Challenge {
        fun c(action: Lg.c_2) {
            if (action == Lg.c_2.e) finish()
        }
    }
}
