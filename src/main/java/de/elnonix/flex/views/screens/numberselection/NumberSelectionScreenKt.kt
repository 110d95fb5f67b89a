/*
 * Lets the user search for, browse and reserve a new phone number. NumberSelectionScreen connects
 * PhoneNumberNewViewModel to the stateless NumberSelectionScreenContent. It collects the view
 * model state, pairs each number with a highlighted version for the current search text, starts
 * the first fetch and advances navigation on every view model event. The content lays out a
 * banner, search bar, optional error, number rows, a no-result text and a refresh button in one
 * lazy column. It hands every user action back through callbacks. The search text lives only in
 * this screen's remembered state, so refresh always refetches with the last accepted text.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.funkComponents.SearchBarWithSearchAction
import de.elnonix.flex.compose.funkComponents.HighlightedTeaserBox
import de.elnonix.flex.compose.funkComponents.TextBoxWithArrow
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.phonenumber.PhoneNumberNewViewModel
import de.elnonix.flex.views.extensions.highlightSubstring
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point. It owns the search text and the view model, and the layout below only
 * receives plain values and lambdas.
 */
@Composable
fun NumberSelectionScreen() {

    val navigation = LocalNavigationAccess.current

    // Starts empty, so the first fetch and any refresh before typing pass that starting value. It
    // changes only through the length-guarded callback below.
    var searchText by remember { mutableStateOf("") }

    val viewModel = getViewModel<PhoneNumberNewViewModel>()
    // Every field below is read through numbersState.value, so each read sees the latest state and
    // the screen recomposes whenever the view model emits a new one.
    val numbersState = viewModel.state.collectAsState()

    // Keyed on both the list and the search text. Typing one digit rebuilds every pair's highlight
    // at once, even before a new fetch returns, and unchanged inputs reuse the cached list.
    val phoneNumbersWithHighlight = remember(numbersState.value.phoneNumbers, searchText) {
        numbersState.value.phoneNumbers.map { it to it.formatted.highlightSubstring(searchText) }
    }

    // Keyed on Unit, so it runs once per entry into composition and later search text changes do
    // not restart it. The collect call is reached only after fetchDesiredPhoneNumbers returns.
    // From then on, any event, whatever its content, moves navigation to the next flow step.
    LaunchedEffect(Unit) {
        viewModel.fetchDesiredPhoneNumbers(searchText)
        viewModel.events.collect {
            navigation.advanceFlow()
        }
    }
    TrackScreen(ScreenName.numberNewNumber)

    // Arguments are positional and must match the parameter order of NumberSelectionScreenContent.
    // Search is enabled only while the state is not busy, and the no-result text follows isIdle.
    // An input longer than 5 characters is dropped whole, keeping the previous text, which matches
    // maxLength on the search bar.
    NumberSelectionScreenContent(
        numbersState.value.error?.message,
        !numbersState.value.isBusy,
        numbersState.value.isLoading,
        phoneNumbersWithHighlight,
        { viewModel.fetchDesiredPhoneNumbers(searchText) },
        { viewModel.fetchDesiredPhoneNumbers(it) },
        { viewModel.reservePhoneNumber(it) },
        // the search input accepts at most 5 characters
        { if (it.length <= 5) searchText = it },
        numbersState.value.reservedNumber,
        numbersState.value.busyNumber,
        numbersState.value.isIdle,
    )
}

/**
 * Pure layout. It reads no view model, which lets the preview below render it with fixed data.
 */
@Composable
private fun NumberSelectionScreenContent(
    errorMessage: String?,
    searchEnabled: Boolean,
    refreshLoading: Boolean,
    numbers: List<Pair<PhoneNumber, AnnotatedString>>,
    onRefresh: () -> Unit,
    onSearch: (String) -> Unit,
    onPhoneNumberSelect: (PhoneNumber) -> Unit,
    onSearchTextChange: (String) -> Unit,
    reservedNumber: PhoneNumber?,
    reservationInProgressNumber: PhoneNumber?,
    showNoResultText: Boolean,
) = ScreenTemplate(
    topBar = {
        TopAppBar(title = {
            Text(
                text = stringResource(id = R.string.new_number_headline_number),
                style = androidx.compose.material.MaterialTheme.typography.h2,
            )
        })
    },
    content = { paddingValues ->
        DraggableLazyColumn(
            modifier = Modifier.fillMaxSize(),
            values = paddingValues,
        ) {
            // Header row with the banner image and teaser text, vertically centred against each
            // other.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier.size(LocalAppDimens.current.largeTargetSize),
                        painter = painterResource(id = R.drawable.banner_phonenumber),
                        contentDescription = null,
                    )
                    // Half the horizontal padding separates the image from the teaser box.
                    Spacer(modifier = Modifier.width(LocalAppDimens.current.horizontalPadding / 2))
                    HighlightedTeaserBox(
                        annotatedString = AnnotatedString(stringResource(id = R.string.new_number_banner_text)),
                    )
                }
            }
            // The bottom padding drops to 0.dp while an error is shown, so the error box sits
            // directly under the search bar instead of leaving a double gap.
            item {
                SearchBarWithSearchAction(
                    modifier = Modifier.padding(
                        start = LocalAppDimens.current.horizontalPadding,
                        top = LocalAppDimens.current.horizontalPadding,
                        end = LocalAppDimens.current.horizontalPadding,
                        bottom = if (errorMessage != null) 0.dp else LocalAppDimens.current.horizontalPadding,
                    ),
                    hint = stringResource(id = R.string.new_number_search),
                    keyboardType = KeyboardType.Number,
                    onTextChange = onSearchTextChange,
                    maxLength = 5,
                    requestFocus = false,
                    onSearchClick = onSearch,
                )
            }
            // The item is always present in the list but emits nothing when errorMessage is null.
            item {
                if (errorMessage != null) {
                    ErrorTextBox(
                        modifier = Modifier.padding(
                            horizontal = LocalAppDimens.current.horizontalPadding,
                            vertical = LocalAppDimens.current.verticalPadding,
                        ),
                        text = errorMessage
                    )
                }
            }
            // While any reservation is in progress, every row is disabled, so a second reserve
            // cannot start. For example, reserving number B disables all rows and shows loading
            // only on B.
            items(numbers) { (number, numberText) ->
                val rowEnabled = reservationInProgressNumber == null
                // Passing false to selectable means a row is never drawn as selected. The reserved
                // number is marked through bottomText instead.
                TextBoxWithArrow(
                    modifier = Modifier.selectable(false, rowEnabled) { onPhoneNumberSelect(number) }
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    isLoading = reservationInProgressNumber == number,
                    title = numberText,
                    bottomText =
                    when (reservedNumber) {
                        // The when branch compares reservedNumber with the row's number by
                        // equality. A null reservedNumber matches no row, so no row then shows the
                        // reserved label.
                        number -> stringResource(id = R.string.new_number_reserved)
                        else -> null
                    },
                )
                // A divider follows every row, the last one included.
                gradientDivider(
                    modifier = Modifier.padding(
                        horizontal = LocalAppDimens.current.horizontalPadding,
                    )
                )
            }
            // Shown below the rows whenever the state reports idle, independent of whether the
            // number list is empty.
            item {
                if (showNoResultText) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = LocalAppDimens.current.verticalPadding,
                            )
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        text =
                        stringResource(id = R.string.new_number_search_no_result_text),
                        textAlign = TextAlign.Center,
                        style = androidx.compose.material.MaterialTheme.typography.body1,
                    )
                }
            }
            // Disabled while the state is busy. Its spinner follows isLoading, which is a separate
            // flag from isBusy.
            item {
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(LocalAppDimens.current.horizontalPadding),
                    isEnabled = searchEnabled,
                    onClick = onRefresh,
                    text = stringResource(id = R.string.new_number_refresh),
                    isBusy = refreshLoading,
                )
            }
        }
    },
)

/**
 * Renders the layout with three fixed numbers, an error message and no reservation, so the error
 * box and the enabled refresh button both appear.
 */
@Composable
@Preview
private fun NumberSelectionScreenPreview() =
    AppTheme {
        NumberSelectionScreenContent(
            errorMessage = "Something went wrong",
            searchEnabled = true,
            refreshLoading = false,
            numbers =
            listOf(
                PhoneNumber("015550000001") to AnnotatedString("015550000001"),
                PhoneNumber("015550000002") to AnnotatedString("015550000002"),
                PhoneNumber("015550000003") to AnnotatedString("015550000003"),
            ),
            onRefresh = {},
            onSearch = {},
            onPhoneNumberSelect = {},
            onSearchTextChange = {},
            reservedNumber = null,
            reservationInProgressNumber = null,
            showNoResultText = false,
        )
    }
