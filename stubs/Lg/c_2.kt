// Stand-in for the card-payment SDK's challenge action under its short name (ChallengeAction):
// e is Cancel, the action a back press on the challenge screen hands on.
package Lg

sealed class c_2 {
    object Cancel : c_2()

    companion object {
        val e: c_2 = Cancel
    }
}
