// Thin adapter: launchers.ResultLauncher is androidx.activity's ActivityResultLauncher (the same as
// app.compose.lambda.ActivityResultLauncher).
package launchers

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
