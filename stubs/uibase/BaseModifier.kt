// Thin adapter: uibase.BaseModifier.instance is Compose ui's empty Modifier (the Modifier companion).
package uibase

object BaseModifier {
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
