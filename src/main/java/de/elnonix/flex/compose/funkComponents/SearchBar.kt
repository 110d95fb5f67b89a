package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.black as Black

/**
 * Search bar with search action.
 * @param modifier modifier apply to search bar container.
 * @param hint of inputText field.
 * @param initialText to prefill the search bar.
 * @param keyboardType to set type of keyboard supported by input text field.
 * @param onSearchClick when clicked on search action, invoked.
 * @param maxLength max length of text.
 * @param cursorPosition number of characters kept from the entered text, whole text if null.
 * @param requestFocus requests focus for the input field when true.
 * @param onTextChange when text changed, invoked.
 * */
@Composable
fun SearchBarWithSearchAction(
    modifier: Modifier = Modifier,
    hint: String,
    initialText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    onSearchClick: (String) -> Unit,
    maxLength: Int = 0,
    cursorPosition: Int? = null,
    requestFocus: Boolean,
    onTextChange: (String) -> Unit,
) {
    // Starts empty. The effect below writes initialText after the first composition.
    val searchText = remember { mutableStateOf("") }
    // Set on the first edit and never reset, not even by the clear button. After that, a new
    // initialText no longer replaces the field content.
    val searchFlag = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // The initial text is applied only until the user has typed something.
    LaunchedEffect(initialText, searchFlag.value) {
        if (searchFlag.value) return@LaunchedEffect
        // A null initialText leaves the field empty.
        searchText.value = initialText ?: ""
    }
    // Keyed on requestFocus, so focus is requested on first composition and again each time the
    // value turns true. It is not requested again while the value stays true.
    LaunchedEffect(requestFocus) {
        if (requestFocus) focusRequester.requestFocus()
    }

    // Read here because the keyboard action lambda cannot read composition locals. Clearing focus
    // on search closes the keyboard before the callback runs.
    val focusManager = LocalFocusManager.current
    // Typed text is cut to cursorPosition characters, for example 5 keeps "Weath" from "Weather".
    // A negative cursorPosition makes take throw.
    OutlinedTextField(
        value = searchText.value,
        onValueChange = { text ->
            val positionToSet = cursorPosition ?: text.length
            searchFlag.value = true
            searchText.value = text.take(positionToSet)
            onTextChange(if (searchText.value.length > maxLength) searchText.value else "")
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        placeholder = { Text(text = hint, color = MaterialTheme.colors.secondaryVariant) },
        leadingIcon = { ComposableSingletonsSearchBarKt.searchIcon() },
        trailingIcon = {
            if (searchText.value.isNotEmpty()) IconButton(onClick = {
                searchText.value = ""
                onTextChange(searchText.value)
            }, content = { ComposableSingletonsSearchBarKt.clearIcon() })
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            focusManager.clearFocus()
            onSearchClick(searchText.value)
        }),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = Black
        ),
    )
}

/**
 * Search bar composable for search action.
 * @param modifier modifier apply to search bar container.
 * @param hint of inputText field.
 * @param initialText to prefill the search bar.
 * @param keyboardType to set type of keyboard supported by input text field.
 * @param maxLength max length of text.
 * @param onTextChange when text changed, invoked.
 * */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    hint: String,
    initialText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = 0,
    cursorPosition: Int? = null,
    requestFocus: Boolean = false,
    onTextChange: (String) -> Unit,
) {
    // The search action reports through onTextChange as well, so the IME search key sends the full
    // current text to the same callback without the maxLength check applied on typing.
    SearchBarWithSearchAction(
        modifier = modifier,
        hint = hint,
        initialText = initialText,
        keyboardType = keyboardType,
        onSearchClick = onTextChange,
        maxLength = maxLength,
        cursorPosition = cursorPosition,
        requestFocus = requestFocus,
        onTextChange = onTextChange,
    )
}


@Composable
@Preview
private fun SearchBarPreview() {
    AppTheme {
        SearchBar(hint = "Search news",
            onTextChange = {})
    }
}

@Composable
@Preview
private fun SearchBarWithInitialTextPreview() {
    AppTheme {
        SearchBar(hint = "Search news",
            initialText = "Weather forecast",
            onTextChange = {})
    }
}
