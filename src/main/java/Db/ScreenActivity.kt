package Db

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A screen in a scaffold: a top bar with the screen's title and a way back, over the content the
 * subclass renders (the Kotlin form of app.ui.lambdas.ScreenActivity, whose compiled lambdas stay
 * out of the build).
 */
abstract class ScreenActivity : ComponentActivity() {
    @Composable
    abstract fun renderContent(modifier: Modifier)

    abstract fun setLoading(isLoading: Boolean)

    /** The string resource of the screen's title. */
    abstract fun titleResId(): Int

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Scaffold(topBar = {
                    TopAppBar(title = { Text(stringResource(titleResId())) }, navigationIcon = { TextButton(onClick = ::finish) { Text("←") } })
                }) { padding -> renderContent(Modifier.padding(padding)) }
            }
        }
    }
}
