package app.ui.common2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.AppColors
import theme.AppTypography
import android.nfc.NdefMessage
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions2.NfcActivityAction
import app.common.ui.VerticalSpacer
import app.nfc.NfcIntentHandler
import app.nfc.NfcTagDeliveryAction
import kotlinx.coroutines.CoroutineScope
import app.nfc.NfcViewModelAction
import app.nfc.UiState
import app.places.ui2.NoOpCallback
import com.jalbenia.tech.nfc.NfcViewModel
import com.jalbenia.tech.places.R
import designsystem.PrimaryButton
import kotlinx.coroutines.launch
import org.json.JSONObject
import snackbar.SnackbarLocals

/**
 * Compiling copies of the members of the merged bag app.ui.common2.ComposeUtils (ComposeUtils.kt,
 * not built) that callers use in source form: a category's header and the caption under it, both
 * 16dp from the sides, the sign-in forms' text field, and the NFC scan sheet.
 */
object ComposeUtils {
    /** The "Filled.Close" icon (the merged file's getCloseIcon). */
    fun closeIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        Icons.Filled.Close

    /** The category's name, 20sp bold on 24sp lines, in the primary text colour. */
    @Composable
    fun CategoryHeader(title: String) {
        Text(
            title,
            Modifier.padding(horizontal = 16.dp),
            style = TextStyle(color = AppColors.primaryText(), fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
        )
    }

    /** A list section's title ([app.ui.common.SectionTitle]). */
    @Composable
    fun SectionTitle(title: String) = app.ui.common.SectionTitle(null, app.data.config.DynamicString(title))

    /** A caption in the caption colour and style. */
    @Composable
    fun CaptionText(text: String) {
        Text(text, Modifier.padding(horizontal = 16.dp), color = AppColors.captionText(), style = AppTypography.caption)
    }

    /**
     * A form's text field: the hint [hintRes] as its label, [label] (the field's validation
     * message) under it and marked as an error, as is [isError]; a password keyboard hides the text.
     */
    @Composable
    fun TextFieldWithLabel(
        modifier: Modifier = Modifier,
        value: String,
        label: String? = null,
        isError: Boolean = false,
        imeAction: ImeAction = ImeAction.Default,
        keyboardType: KeyboardType = KeyboardType.Text,
        hintRes: Int,
        onValueChange: (String) -> Unit,
    ) {
        OutlinedTextField(
            value, onValueChange, modifier,
            label = { Text(stringResource(hintRes)) },
            isError = isError || label != null,
            supportingText = label?.let { { Text(it) } },
            visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        )
    }

    /**
     * While [isActive], NFC tags are dispatched to this activity in the foreground (from resume to
     * pause) and the NFC scan sheet is shown; otherwise dispatch is turned off.
     */
    @Composable
    fun NfcForegroundEffect(modifier: Modifier = Modifier, isActive: Boolean = false, onDismissRequest: () -> Unit) {
        val activity = LocalContext.current as? android.app.Activity ?: return
        if (isActive) {
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = NfcActivityAction(1, activity))
            LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = NfcActivityAction(2, activity))
            NfcScanSheet(modifier, onDismissRequest = onDismissRequest)
        } else {
            // A device without NFC gives a null adapter, and no disable call is made.
            val adapter = runCatching { android.nfc.NfcAdapter.getDefaultAdapter(activity) }.getOrNull()
            adapter?.let { runCatching { it.disableForegroundDispatch(activity) } }
        }
    }

    /**
     * The NFC scan sheet: tags tapped while it is open go to [nfcViewModel] (the screen owner's
     * NfcViewModel when null). A successful read shows the reward message through the screen's
     * snackbar host, calls [onResult] and hides the sheet; Cancel hides it too. Either way
     * [onDismissRequest] runs once the sheet is hidden.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NfcScanSheet(
        modifier: Modifier = Modifier,
        sheetState: SheetState? = null,
        nfcViewModel: NfcViewModel? = null,
        onResult: (() -> Unit)? = null,
        onDismissRequest: () -> Unit,
    ) {
        val currentSheetState = sheetState ?: rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val resolvedViewModel = nfcViewModel ?: viewModel<NfcViewModel>()
        val currentOnResult = onResult ?: NoOpCallback
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // Each opening starts from a fresh state, so a tag read before does not end this scan.
        LifecycleEventEffect(Lifecycle.Event.ON_CREATE, onEvent = NfcViewModelAction(resolvedViewModel, 0))
        val uiState = resolvedViewModel.state.collectAsStateWithLifecycle()
        val snackbarHostState = SnackbarLocals.localHostState.current
        LaunchedEffect(uiState.value.success) {
            // Only a read that is exactly a success sends the message and closes the sheet.
            if (uiState.value.success != true) return@LaunchedEffect
            val message = context.getString(R.string.nfc_reward_success_message)
            val obj = JSONObject()
            if (message.length > 0) obj.put("mg", message)
            obj.put("er", false)
            snackbarHostState.showSnackbar(obj.toString())
            currentOnResult()
            coroutineScope.launch { currentSheetState.hide() }.invokeOnCompletion { onDismissRequest() }
        }
        // Tags delivered to the activity are routed to the same view model the sheet observes.
        NfcActivityEffect { tag, message -> resolvedViewModel.onTagDiscovered(tag, message as NdefMessage?) }
        ModalBottomSheet(
            onDismissRequest, modifier, currentSheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            containerColor = AppColors.sheetBackground(),
        ) {
            NfcScanContent(
                uiState.value,
                onCancel = { coroutineScope.launch { currentSheetState.hide() }.invokeOnCompletion { onDismissRequest() } },
                onEvent = NfcViewModelAction(resolvedViewModel, 1),
            )
        }
        // A tag that reached the activity before the sheet was shown is read once it is.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = NfcTagDeliveryAction(resolvedViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Hands the tags of the NFC intents the activity receives to [onTag] while it is shown. */
    @Composable
    fun NfcActivityEffect(onTag: (android.nfc.Tag, Any?) -> Unit) {
        // Nothing is registered when the local context is not a ComponentActivity.
        val activity = LocalContext.current as? ComponentActivity ?: return
        DisposableEffect(Unit) {
            val listener = NfcIntentHandler(onTag)
            activity.addOnNewIntentListener(listener)
            onDispose { activity.removeOnNewIntentListener(listener) }
        }
    }

    /**
     * The sheet's body: the title (Processing, Error or Ready to scan), the loading indicator or
     * the NFC icon, the message and Cancel, dimmed and disabled while a tag is processed.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun NfcScanContent(nfcUiState: UiState, onCancel: () -> Unit, onEvent: () -> Unit) {
        Column(Modifier.fillMaxWidth().wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalSpacer(16)
            val isProcessing = nfcUiState.isLoading
            var message = nfcUiState.error
            // Processing takes precedence over an error, and an error over the idle title.
            val title = if (isProcessing) "Processing" else if (message != null) "Error" else "Ready to scan"
            Text(
                title, Modifier.padding(horizontal = 16.dp),
                style = TextStyle(color = Color(0xFF8F8E94), fontSize = 26.sp, fontWeight = FontWeight.Normal),
            )
            VerticalSpacer(36)
            Box(Modifier.size(114.dp), contentAlignment = Alignment.Center) {
                AnimatedContent(isProcessing, label = "ic-loading") { processing ->
                    if (processing) CircularProgressIndicator()
                    else Icon(painterResource(2131231118), contentDescription = "nfc-icon", Modifier.size(114.dp))
                }
            }
            VerticalSpacer(30)
            // While processing, the fixed text replaces any error message. Otherwise the error is
            // shown, or the hint when there is none.
            if (isProcessing) {
                message = "The Tag is being processed"
            } else if (message == null) {
                message = "Hold your phone near the tag to scan it"
            }
            Text(
                message, Modifier.alpha(if (isProcessing) 0.4f else 1.0f).padding(horizontal = 16.dp),
                style = TextStyle(color = AppColors.secondaryText(), fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
            )
            VerticalSpacer(36)
            PrimaryButton(
                Modifier.fillMaxWidth().alpha(if (isProcessing) 0.5f else 1.0f).padding(horizontal = 16.dp),
                enabled = !isProcessing, text = "Cancel", onClick = onCancel,
            )
            VerticalSpacer(16)
        }
    }
}
