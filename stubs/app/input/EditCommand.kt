// Thin adapter: app.input.EditCommand stands for androidx.compose.ui.text.input.EditCommand.
package app.input

typealias EditCommand = androidx.compose.ui.text.input.EditCommand
