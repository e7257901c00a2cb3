// Thin adapter: app.compose.lambda.ActivityResultLauncher is androidx.activity's
// ActivityResultLauncher; the compiled code calls launch(input, options) with its own input types.
package app.compose.lambda

typealias ActivityResultLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
