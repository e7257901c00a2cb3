// Thin adapter: app.event.ui.EventDetailsTopBar is eventdetails.ui.EventDetailsTopBar (the event
// details' top bar) in compiled form (composer and change flags passed).
package app.event.ui

import Y.invokeComposable
import androidx.compose.runtime.Composer

fun EventDetailsTopBar(onBackPressed: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { eventdetails.ui.EventDetailsTopBar(onBackPressed) }
