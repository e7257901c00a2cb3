package preferences

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalbenia.tech.preferences.NutritionActivity
import theme.drawThemedSurface

/**
 * NutritionActivity's content (compiled-form lambda, as the activity hands it to setContent): the
 * mode the intent asks for (Onboarding when the extra is missing or of another type). The diet
 * and allergy screens themselves (J31) are not in the build yet: this shows the mode's title.
 */
class NutritionContent(private val activity: NutritionActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val mode = runCatching {
            activity.intent!!.getSerializableExtra("mode") as NutritionActivity.Mode
        }.getOrNull() ?: NutritionActivity.Mode.Onboarding
        val content: @Composable () -> Unit = {
            drawThemedSurface { Text(mode.name, Modifier.fillMaxSize().padding(16.dp)) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
