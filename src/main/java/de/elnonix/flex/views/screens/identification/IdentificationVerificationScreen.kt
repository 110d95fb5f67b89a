/*
 * Shows a screen where the user types the number of an identity document, and passes that number
 * on for checking. IdentificationVerificationScreen connects the screen to
 * IdCheckDocumentVerificationViewModel. It reads uiState into the input text, the error message
 * and the button's enabled flag. Confirming calls updateId and clears focus, and every value that
 * eventFlow emits advances the navigation flow. IdentificationVerificationScreenContent holds no
 * data of its own: it gets all values and callbacks as parameters and only keeps list, scroll and
 * focus state.
 */
package de.elnonix.flex.views.screens.identification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.IdentificationDocumentLoader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.StatefulGradientButton
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckDocumentVerificationViewModel
import de.elnonix.funk.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun IdentificationVerificationScreen(document: IdentificationDocument) {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel: IdCheckDocumentVerificationViewModel = getViewModel()
    val state by viewModel.uiState.collectAsState()
    // Unit as the key starts this collection once, when the screen enters composition, and it
    // stays active until the screen leaves. The emitted value is ignored, so any event moves the
    // flow forward.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect {
            navigationAccess.advanceFlow()
        }
    }

    TrackScreen(ScreenName.identificationIdentity)
    val focusManager = LocalFocusManager.current

    // The button is disabled while isLoading is true. Confirming calls updateId with the
    // document's type id, which the view model combines with the number it already holds from
    // onDocumentNumberChange, and then clears focus.
    return IdentificationVerificationScreenContent(
        identificationDocument = document,
        error = state.error?.message,
        input = state.documentNumber,
        primaryButtonEnabled = !state.isLoading,
        onDone = {
            viewModel.updateId(document.documentTypeId)
            focusManager.clearFocus()
        },
        onValueChange = { viewModel.onDocumentNumberChange(it) }
    )
}

@Composable
fun IdentificationVerificationScreenContent(
    identificationDocument: IdentificationDocument?,
    error: String?,
    input: String,
    primaryButtonEnabled: Boolean = false,
    onDone: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // The focus handler on the input uses this list state and this scope to scroll the list.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the same FocusRequester across recompositions, so the modifier and
    // requestFocus below refer to the same field.
    val inputTextFocusRequester = remember { FocusRequester() }
    // Focus is requested once, on first composition. That fires onFocusChanged with isFocused true
    // and so starts the scroll to item 4.
    LaunchedEffect(Unit) {
        inputTextFocusRequester.requestFocus()
    }
    return ScreenTemplate(
        topBar = { padding ->
            BackTopAppBar(
                contentPadding = padding,
            )
        },
        content = { paddingValues ->
            DraggableLazyColumn(
                state = listState, values = paddingValues
            ) {
                // The six item blocks take indices 0 to 5 in order: headline 0, document 1, input
                // 2, error 3, button 4, info text 5. The scroll targets below rely on this order.
                item {
                    Spacer(Modifier.height(LocalAppDimens.current.defaultPadding))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.id_check_id_number_headline),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                }
                item {
                    // The item is emitted even when the document is null; it is just empty. The
                    // later items therefore keep their indices.
                    if (identificationDocument != null) {
                        Box(contentAlignment = Alignment.Center) {
                            // The document label is shown as the loader's trailing content,
                            // centred below it.
                            IdentificationDocumentLoader(Modifier.fillMaxWidth().padding(LocalAppDimens.current.defaultPadding), identificationDocument) {
                                Text(
                                    text = identificationDocument.label,
                                    modifier = Modifier.fillMaxWidth().padding(bottom = LocalAppDimens.current.defaultPadding),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }
                    }
                }
                item {
                    EditableTextBox(
                        modifier = Modifier
                            .focusRequester(inputTextFocusRequester)
                            .padding(LocalAppDimens.current.defaultPadding)
                            .onFocusChanged { focusState ->
                                // Scroll the list so the input stays visible while the keyboard is open
                                coroutineScope.launch {
                                    if (focusState.isFocused) {
                                        // Index 4 is the primary button item, so scrolling brings
                                        // the button into view above the keyboard.
                                        listState.animateScrollToItem(4)
                                    } else {
                                        // Losing focus scrolls back to index 0, the headline.
                                        listState.animateScrollToItem(0)
                                    }
                                }
                            },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { onDone() }),
                        label = stringResource(R.string.id_check_id_number_number),
                        text = input,
                        onTextChanged = onValueChange,
                        isFieldError = !error.isNullOrEmpty()
                    )
                }
                item {
                    // A non-null error always shows this box, even when it is empty. The field
                    // itself is only marked as in error when the message is non-empty, so an empty
                    // string shows the box without field error styling.
                    error?.let {
                        ErrorTextBox(Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.defaultPadding), false, it)
                    }
                }
                item {
                    val text = stringResource(R.string.id_check_id_number_primary_button)
                    // The glow depends only on whether any text has been typed, so the button can
                    // glow while it is disabled.
                    StatefulGradientButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.defaultPadding),
                        isEnabled = primaryButtonEnabled,
                        isGlow = input.isNotEmpty(),
                        text = text,
                        onClick = { onDone() },
                    )
                }
                item {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.defaultPadding), text = stringResource(R.string.id_check_id_number_info),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    )
}


/**
 * The preview passes a null document, so the document item stays empty. It also passes a sample
 * error to show the error styling. primaryButtonEnabled keeps its default of false, so the button
 * appears disabled.
 */
@Preview
@Composable
private fun IdentificationVerificationScreenPreview() {
    AppTheme {

        Column(modifier = Modifier.fillMaxSize()) {
            val input = "123READER"

            IdentificationVerificationScreenContent(
                identificationDocument = null, input = input, error = "JAJA", onDone = {
                }, onValueChange = {})
        }
    }
}
