/*
 * Provides Compose text rows and boxes: highlighted text on a shaped background, an error message
 * that switches between an error-colored read-only field and plain text, an editable outlined
 * field wrapped in ImeAwareTextWrapper, and two rows ending in a chevron or a progress spinner.
 * Both public highlighted variants delegate to one private overload and differ only in the shape
 * they pass and whether the text is plain or annotated. Every composable is stateless: text comes
 * in as a parameter and edits are reported through callbacks. Sizes come from LocalAppDimens and
 * colors from the theme at composition time.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.components.ImeAwareTextWrapper
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.theme.errorEnd as errorColor
import de.elnonix.flex.compose.theme.largeShape
import de.elnonix.flex.compose.theme.squareShape
import de.elnonix.funk.R

/**
 * Preview stacking each variant in a scrolling column, including a loading arrow row and both
 * states of ErrorTextBox.
 */
@Preview
@Composable
private fun TextBoxPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(LocalAppDimens.current.contentPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentPadding),
                text = "Order #123 (3 tickets)",
                style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.SemiBold)
            )
            TextBoxWithArrow(text = "Jazz Fest")
            TextBoxWithArrow(text = "Order on", secondaryText = "01. January 2023")
            TextBoxWithArrow(text = "Shop name", secondaryText = "Sample Shop")
            TextBoxWithArrow(isLoading = true, text = "Price", secondaryText = "EUR 30,00")
            HighlightedTeaserBox(
                padding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                annotatedString = buildAnnotatedString {
                    append("Looking for more family friendly concerts?\n")
                    withStyle(SpanStyle(color = accent, textDecoration = TextDecoration.Underline)) {
                        append("Discover our selected concerts!")
                    }
            }
            )
            HighlightedTextBox(
                padding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                text = "Order #123 (3 tickets)",
            )
            ErrorTextBox(hasError = true, text = "Email field is required")
            ErrorTextBox(hasError = false, text = "Email field is required")

            // The preview holds the state itself, because EditableTextBox only displays `text` and
            // reports input through onTextChanged; without this state typing would show nothing,
            // and onNext clears the field.
            var editableText by remember { mutableStateOf("") }
            EditableTextBox(
                label = "Email",
                text = editableText,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = {
                        editableText = ""
                    }
                ),
                onTextChanged = { input -> editableText = input },
                trailingIcon = {
                    Text("Trailing Icon Content")
                }
            )
        }
    }
}

/**
 * Shape has no default, so only the public wrappers below choose it; a null padding adds no
 * padding modifier at all.
 */
@Composable
private fun HighlightedTextBox(
    modifier: Modifier = Modifier,
    annotatedString: AnnotatedString,
    padding: PaddingValues? = null,
    style: TextStyle = LocalTextStyle.current,
    shape: Shape,
) {
    HighlightedBackground(
        horizontal = Arrangement.Center,
        modifier = modifier.fillMaxWidth(),
        shape = shape
    ) {
        // The padding sits on the Text inside HighlightedBackground's content, so it spaces the
        // text within that wrapper rather than around the whole box.
        Text(
            modifier = if (padding != null) Modifier.padding(padding) else Modifier,
            style = style,
            text = annotatedString
        )
    }
}

/**
 * Wraps the plain string in an AnnotatedString and fixes the shape to squareShape.
 */
@Composable
fun HighlightedTextBox(
    modifier: Modifier = Modifier,
    padding: PaddingValues? = null,
    text: String,
    style: TextStyle = LocalTextStyle.current,
) {
    HighlightedTextBox(
        modifier = modifier,
        annotatedString = AnnotatedString(text),
        padding = padding,
        style = style,
        shape = squareShape
    )
}

/**
 * Same as the plain variant but with largeShape and a caller-built AnnotatedString, for example
 * the preview's underlined accent-colored link line.
 */
@Composable
fun HighlightedTeaserBox(
    modifier: Modifier = Modifier,
    annotatedString: AnnotatedString,
    padding: PaddingValues? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    HighlightedTextBox(
        modifier = modifier,
        annotatedString = annotatedString,
        padding = padding,
        style = style,
        shape = largeShape
    )
}

/**
 * With hasError true the text is shown in an error-colored outlined field filling the width; with
 * false it is plain onBackground text. The default is true, so callers that omit it get the error
 * look.
 */
@Composable
fun ErrorTextBox(modifier: Modifier = Modifier, hasError: Boolean = true, text: String) {
    // The empty onValueChange together with readOnly means the field never edits anything; it
    // always shows exactly `text`.
    if (hasError) {
        // Read-only outlined field drawn entirely in the error color
        OutlinedTextField(
            value = text,
            onValueChange = {},
            readOnly = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = errorColor,
                focusedIndicatorColor = errorColor,
                unfocusedIndicatorColor = errorColor,
            ),
            modifier = modifier.fillMaxWidth()
        )
    } else {
        // Unlike the error branch, no fillMaxWidth is added here, so the text wraps its content
        // unless the caller's modifier sets a width.
        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colors.onBackground
        )
    }
}

/**
 * keyboardOptions and keyboardActions have no defaults, so every caller must supply them; the
 * default colors are read from MaterialTheme each time the function is called without a colors
 * argument.
 */
@Composable
fun EditableTextBox(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        focusedIndicatorColor = MaterialTheme.colors.primary,
        unfocusedIndicatorColor = MaterialTheme.colors.secondary,
    ),
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    label: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    text: String,
    labelColor: Color = accent,
    onTextChanged: (String) -> Unit,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    isFieldError: Boolean = false,
) {
    ImeAwareTextWrapper(
        modifier = modifier
    ) {
        // The caller's modifier goes to the wrapper, and the field always fills the wrapper's
        // width.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label?.let {
                {
                    Text(
                        text = it,
                        color = labelColor
                    )
                }
            },
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isFieldError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = colors
        )
    }
}

/**
 * In this row the title and the optional secondary text each take weight 1f, so when both are
 * present they split the width left of the icon slot equally; without secondaryText the title
 * takes all of it.
 */
@Composable
fun TextBoxWithArrow(modifier: Modifier = Modifier, isLoading: Boolean = false, text: String, secondaryText: String? = null) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h6
        )
        // A null secondaryText adds no second Text, so the title alone fills the weighted space.
        secondaryText?.let {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Black
            )
        }
        // The slot is a fixed square of IconSize plus iconPadding, so switching isLoading between
        // spinner and chevron does not move the texts.
        Box(
            modifier = Modifier.size(
                ButtonDefaults.IconSize + LocalAppDimens.current.iconPadding,
                ButtonDefaults.IconSize + LocalAppDimens.current.iconPadding
            ),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                // The spinner is limited to ButtonDefaults.IconSize and centered in the fixed
                // slot.
                CircularProgressIndicator(modifier = Modifier.size(ButtonDefaults.IconSize), color = accent)
            } else {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = stringResource(id = R.string.navigate_forward_icon_description),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}

/**
 * Unlike the string overload, this one centers the title across the full width and overlays the
 * trailing icon at the Box's CenterEnd, so long titles can run beneath the icon. The column's
 * minimum height is IconSize plus two contentPaddings; for example, 18.dp and a padding of 16.dp
 * give 50.dp.
 */
@Composable
fun TextBoxWithArrow(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    arrowEndPadding: Dp = LocalAppDimens.current.contentPadding,
    bottomText: String? = null,
    title: AnnotatedString,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .defaultMinSize(
                    minHeight = ButtonDefaults.IconSize + LocalAppDimens.current.contentPadding * 2
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = if (bottomText != null) {
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.contentPadding)
                        .padding(top = LocalAppDimens.current.contentPadding)

                } else {
                    Modifier
                        .fillMaxWidth()
                        .padding(LocalAppDimens.current.contentPadding)
                },
                textAlign = TextAlign.Center
            )
            bottomText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.contentPadding)
                        .padding(bottom = LocalAppDimens.current.contentPadding),
                    textAlign = TextAlign.Center
                )
            }
        }
        // align comes from BoxScope, so this modifier only works inside this Box; both the spinner
        // and the icon share it to sit at the same end offset given by arrowEndPadding.
        val rightContentModifier = Modifier
            .padding(end = arrowEndPadding)
            .align(Alignment.CenterEnd)
        if (isLoading) {
            CircularProgressIndicator(modifier = rightContentModifier.size(ButtonDefaults.IconSize), color = accent)
        } else {
            // Only the chevron gets the extra vertical contentPadding; the spinner has no vertical
            // padding.
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = stringResource(id = R.string.navigate_forward_icon_description),
                modifier = rightContentModifier.padding(vertical = LocalAppDimens.current.contentPadding),
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
