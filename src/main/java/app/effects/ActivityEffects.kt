@file:JvmName("ActivityEffectsKt")

package app.effects

import androidx.activity.ComponentActivity

/** The window setup GalleryActivity asks for: the same as effects.installSystemBars. */
fun applyEffects(activity: ComponentActivity) = effects.installSystemBars(activity)
