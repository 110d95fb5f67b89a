/*
 * Compose building blocks for showing and entering text: a bordered label, a read-only field that
 * hides its value until the user reveals it, a password input with a show/hide toggle, an icon
 * sized from body text, and plain subtitle and status texts. Both masked fields keep a remembered
 * boolean that the trailing icon button flips. That flag picks between
 * PasswordVisualTransformation and no transformation, and between the Visibility and VisibilityOff
 * icons. DiscoverableTextBox also withholds the value itself while hidden and reports each toggle
 * to its caller. PasswordTextBox keeps its toggle local and leaves the text to the caller.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.subtitleStyle

/**
 * The outline is always drawn in onPrimary, 1dp wide with 4dp corners; the color parameter only
 * tints the text.
 */
@Composable
fun BorderText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = MaterialTheme.colors.onPrimary,
) {

    Box(
        modifier = modifier.border(
            width = 1.dp,
            color = MaterialTheme.colors.onPrimary,
            shape = RoundedCornerShape(4.dp),
        ),
    ) {
        // The padding sits inside the border, so the outline hugs the text with 12dp left and
        // right and 2dp top and bottom.
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 2.dp),
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Black,
        )
    }

}

/**
 * Displays a value the user can reveal but never edit; the caller supplies the text and can show a
 * spinner via loading while it fetches it.
 */
@Composable
fun DiscoverableTextBox(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = MaterialTheme.colors.surface,
        unfocusedBorderColor = MaterialTheme.colors.surface,
        disabledBorderColor = MaterialTheme.colors.surface,
    ),
    isError: Boolean = false,
    label: @Composable (() -> Unit)?,
    text: String?,
    loading: Boolean = false,
    onTextVisibilityChange: (visible: Boolean) -> Unit,
) {
    // Starts hidden and is remembered across recompositions, but it is not saved state.
    var isVisible by remember { mutableStateOf(false) }
    // Only expose the text while it is visible
    val shownText by remember(isVisible, text) { mutableStateOf(if (isVisible) text else null) }

    // Keyed on Unit, so it runs once when the composable enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        isVisible = false
    }

    val interactionSource = MutableInteractionSource()

    // The field is disabled and read-only and drops all edits. While hidden, shownText is null and
    // the field gets "" rather than a masked copy of the text. A null text shows "" even when
    // visible.
    OutlinedTextField(
        modifier = modifier,
        value = shownText ?: "",
        onValueChange = {},
        enabled = false,
        readOnly = true,
        label = label,
        trailingIcon = {
            IconButton(onClick = {
                isVisible = !isVisible
                onTextVisibilityChange(isVisible)
            }) {
                // While loading, the spinner replaces the eye icon inside the same IconButton, so
                // taps still toggle visibility and fire the callback. For example, a first tap
                // sets isVisible from false to true and calls onTextVisibilityChange(true).
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(ButtonDefaults.MinHeight),
                        color = MaterialTheme.colors.surface,
                    )
                } else Icon(
                    imageVector = if (isVisible)
                        Icons.Outlined.VisibilityOff
                    else
                        Icons.Outlined.Visibility,
                    contentDescription = null,
                    tint = MaterialTheme.colors.secondary,
                )
            }
        },
        isError = isError,
        visualTransformation = if (isVisible)
            VisualTransformation.None
        else
            PasswordVisualTransformation(),
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * The default size reuses body1's font size number as dp, so a 16.sp body font gives a 16.dp icon.
 */
@Composable
fun InTextIcon(
    imageVector: ImageVector,
    contentDescription: String? = null,
    size: Dp = MaterialTheme.typography.body1.fontSize.value.dp,
) {

    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = Modifier.size(size),
    )

}

/**
 * Controlled input: the caller owns password and must feed onPasswordChange results back, or typed
 * characters will not appear. Only the show/hide state lives here.
 */
@Composable
fun PasswordTextBox(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = MaterialTheme.colors.secondary,
        unfocusedBorderColor = MaterialTheme.colors.surface,
    ),
    label: @Composable (() -> Unit)?,
    password: String,
    actions: KeyboardActions = KeyboardActions.Default,
    options: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done,
    ),
    onPasswordChange: (String) -> Unit,
) {
    // Starts masked; toggling is purely local and is not reported to the caller.
    var passwordVisible by remember { mutableStateOf(false) }

    ImeAwareTextWrapper(modifier = modifier) {
        // The caller's modifier goes to the wrapper, and the field fills the wrapper's width.
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            trailingIcon = {
                IconButton(onClick = {
                    passwordVisible = !passwordVisible
                }) {
                    Icon(
                        imageVector = if (passwordVisible)
                            Icons.Outlined.VisibilityOff
                        else
                            Icons.Outlined.Visibility,
                        contentDescription = null,
                        tint = MaterialTheme.colors.secondary,
                    )
                }
            },
            visualTransformation = if (passwordVisible)
                VisualTransformation.None
            else
                PasswordVisualTransformation(),
            keyboardOptions = options,
            keyboardActions = actions,
            colors = colors,
        )
    }

}

/**
 * Section title, e.g. between the groups of the debug menu.
 */
@Composable
fun Subtitle(text: String) {
    // Styling comes entirely from subtitleStyle, so callers cannot override colour or size here.
    Text(text = text, style = subtitleStyle)
}

/**
 * A status message in the primary colour, e.g. the result of the last debug action.
 */
@Composable
fun StatusText(text: String) {
    // Uses the theme's primary colour with default text style.
    Text(text = text, color = MaterialTheme.colors.primary)
}
