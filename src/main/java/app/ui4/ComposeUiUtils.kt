package app.ui4

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jalbenia.tech.reward.get.GetRewardActivity

/** The screen launchers that the compiled lambdas call. */
object ComposeUiUtils {
    /** Opens the claim-a-reward screen for the perk [perkId], which GetRewardActivity reads from its "perk-id" extra. */
    @JvmStatic
    fun startGetRewardActivity(context: Context, perkId: String) {
        val intent = Intent(context, GetRewardActivity::class.java).putExtra("perk-id", perkId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
