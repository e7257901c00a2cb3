package app.ui.common2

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

/**
 * Compiling copies of the members of the merged bag app.ui.common2.ComposeUtils (ComposeUtils.kt,
 * not built) that callers use in source form: a category's header and the caption under it, both
 * 16dp from the sides, and the sign-in forms' text field.
 */
object ComposeUtils {
    /** The category's name, 20sp bold on 24sp lines, in the primary text colour. */
    @Composable
    fun CategoryHeader(title: String) {
        Text(
            title,
            Modifier.padding(horizontal = 16.dp),
            style = TextStyle(color = AppColors.primaryText(), fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
        )
    }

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
}
