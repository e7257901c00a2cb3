package app.common.ui

import Y.invokeComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.BaseAppBarWidget

/** The untitled navigation bar whose back arrow calls the given action, in compiled form. */
object LinkRecord {
    @JvmStatic
    fun NavigationBar(onBack: () -> Unit, composer: Composer, changed: Int) = invokeComposable(composer) {
        BaseAppBarWidget(Modifier.statusBarsPadding().fillMaxWidth(), "", 2131231031, onBack)
    }
}
