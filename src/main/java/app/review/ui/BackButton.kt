package app.review.ui

import Y.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.AppIconButton

/** The back arrow that calls [onBack], in compiled form (as ComposableRetryLambda calls it). */
fun BackButton(onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { AppIconButton(Modifier, 0, 2131231031, onBack) }
