/*
 * Shows a help screen that loads FAQ data through a Koin-provided FAQViewModel and renders the
 * view model's state. The state travels from FAQScreen into the stateless FAQScreenContent. That
 * composable shows a headline, an optional search bar and an optional error text. Below them it
 * shows either the category list or a flat list of search results. Clicks navigate to category or
 * item destinations. Typed text goes back to the view model through search and returns as
 * searchText and searchResults in the next state.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.components.RippleItemsLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.SearchBar
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.NavigationAccess
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.FAQViewModel
import de.elnonix.funk.R

import org.koin.androidx.compose.getViewModel

/**
 * Shows a list with FAQ categories. Clicking on a category opens a screen with all FAQ items of the category.
 * The list can be filtered by a search text. The categories are then replaced by a plain list of the matching
 * FAQ items.
 *
 * @param parameter: Tag of the FAQs to show. The search is only shown without a tag.
 */
@Composable
fun FAQScreen(parameter: FAQTag?) {

    // Koin resolves the view model through the composition's ViewModelStoreOwner, so
    // recompositions reuse the same instance and its loaded state.
    val viewModel: FAQViewModel = getViewModel()

    // Reading state.value below subscribes this composable, so every new state emitted by the view
    // model recomposes the whole screen.
    val state = viewModel.state.collectAsState()

    val navigation: NavigationAccess = LocalNavigationAccess.current

    // With Unit as key the block runs when the screen enters composition, not on recomposition.
    // Re-entering composition runs it again, so the empty-categories check keeps a retained view
    // model from fetching again.
    LaunchedEffect(key1 = Unit, block = {
        // Don't fetch twice
        if (state.value.categories.isEmpty()) {
            // The tag, a null second argument and a list holding only the default product are
            // passed through as they stand.
            viewModel.fetchAllFaqs(
                parameter,
                null,
                listOf(Product.defaultProduct)
            )
        }
    })

    TrackScreen(ScreenName.faqList)

    // Only the error's message is forwarded. An error whose message is null therefore shows no
    // error box and does not hide the loading indicator. The search is shown only when no tag was
    // given.
    FAQScreenContent(
        error = state.value.error?.message,
        showLoading = state.value.isLoading,
        categories = state.value.categories,
        searchResults = state.value.searchResults,
        onItemClick = {
            navigation.navigateKeepingFlowWithArgument(FunkDestination.FaqDetail, it)
        },
        onCategoryClick = {
            navigation.navigateKeepingFlowWithArgument(FunkDestination.FaqCategory, it)
        },
        onQueryChanged = {
            viewModel.search(it)
        },
        searchText = state.value.searchText,
        showSearch = parameter == null
    )
}

/**
 * Takes all data and callbacks as parameters and holds no state of its own, so the previews below
 * can render it without a view model.
 */
@Composable
private fun FAQScreenContent(
    error: String?,
    showLoading: Boolean,
    categories: List<FAQCategory>,
    searchResults: List<FAQItem>?,
    onItemClick: (FAQItem) -> Unit,
    onCategoryClick: (FAQCategory) -> Unit,
    onQueryChanged: (String) -> Unit,
    searchText: String?,
    showSearch: Boolean
) {
    // The top bar shows loading only while no error message exists. For example, showLoading true
    // with error "x" shows no spinner.
    ScreenTemplate(
        topBar = {
            BackTopAppBar(
                contentPadding = it,
                isLoading = showLoading && error == null,
                title = {
                    Text(
                        text = stringResource(id = R.string.page_help_and_support)
                    )
                }
            )
        },
        content = {
            Column(modifier = Modifier.fillMaxHeight()) {
                // Groups headline, search bar and error box with itemSpacing between them, so the
                // list below starts after the bottom padding.
                Column(
                    modifier = Modifier
                        .padding(bottom = LocalAppDimens.current.verticalPadding)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing)
                ) {
                    Text(
                        text = stringResource(id = R.string.faq_headline),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalAppDimens.current.horizontalPadding),
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Start,
                    )

                    // Each text change is forwarded to onQueryChanged. In FAQScreen that calls
                    // viewModel.search, and the results come back as searchResults.
                    if (showSearch) {
                        SearchBar(
                            hint = stringResource(id = R.string.search_hint),
                            onTextChange = {
                                onQueryChanged(it)
                            },
                            initialText = searchText
                        )
                    }

                    // Rendered only for a non-null message, so a null error leaves no empty box.
                    if (error != null) {
                        ErrorTextBox(
                            modifier = Modifier.padding(top = 0.dp, bottom = LocalAppDimens.current.verticalPadding),
                            hasError = false,
                            text = error
                        )
                    }
                }

                // A null searchResults means no active search and shows the categories. A non-null
                // but empty list still takes the item branch, whose last lambda supplies the
                // empty-list text using the modifier it receives.
                if (searchResults == null) {
                    FAQCategoryList(
                        onCategoryClick = onCategoryClick,
                        list = categories
                    )
                } else {
                    FAQItemList(
                        onItemClick = onItemClick,
                        items = searchResults
                    ) { Text(text = stringResource(id = R.string.faq_empty_list), modifier = it) }
                }
            }
        }
    )
}

/**
 * Lists category names and maps a clicked row back to its FAQCategory.
 */
@Composable
private fun FAQCategoryList(
    onCategoryClick: (FAQCategory) -> Unit,
    list: List<FAQCategory>
) {
    Column(modifier = Modifier.fillMaxHeight()) {
        // For an empty list the text appears above the lazy column, which is still composed but
        // has no rows.
        if (list.isEmpty()) Text(
            text = stringResource(id = R.string.faq_empty_list),
            modifier = Modifier.padding(
                start = LocalAppDimens.current.horizontalPadding,
                top = LocalAppDimens.current.horizontalPadding,
                end = LocalAppDimens.current.horizontalPadding
            )
        )
        // The column only gets the names and reports a clicked index. That index is looked up in
        // the same list, so names and categories stay aligned; clicking index 2 passes list[2].
        RippleItemsLazyColumn(
            secondaryColor = MaterialTheme.colors.primary,
            arrow = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
            divider = {
                Divider()
            },
            items = list.map { it.name },
            onItemClick = { onCategoryClick(list[it]) },
            topPadding = LocalAppDimens.current.verticalPadding,
            horizontalPadding = LocalAppDimens.current.horizontalPadding
        )
    }
}

/**
 * Previews the default state: sample categories, search visible and no search results.
 */
@Preview
@Composable
private fun FAQCategoryListPreview() {
    AppTheme {
        FAQScreenContent(
            error = null,
            showLoading = false,
            categories = categories,
            searchResults = null,
            onItemClick = { },
            onCategoryClick = { },
            onQueryChanged = { },
            searchText = null,
            showSearch = true
        )
    }
}

/**
 * Previews the category list with an error message shown under the search bar.
 */
@Preview
@Composable
private fun FAQCategoryListWithErrorPreview() {
    AppTheme {
        FAQScreenContent(
            error = "With error, " +
                    "maybe not to show in that scenario",
            showLoading = false,
            categories = categories,
            searchResults = null,
            onItemClick = { },
            onCategoryClick = { },
            onQueryChanged = { },
            searchText = null,
            showSearch = true
        )
    }
}

/**
 * Previews search mode: a non-null searchResults (the items of the last sample category) replaces
 * the category list, next to an error box.
 */
@Preview
@Composable
private fun FAQSearchResultsPreview() {
    AppTheme {
        FAQScreenContent(
            error = "Error without status code",
            showLoading = false,
            categories = categories,
            searchResults = categories.last().items,
            onItemClick = { },
            onCategoryClick = { },
            onQueryChanged = { },
            searchText = "Some search text",
            showSearch = true
        )
    }
}

/**
 * mapOf keeps insertion order, so the six sample categories appear in the order written. Each
 * entry becomes a FAQCategory from its name and its item list.
 */
private val categories = mapOf(
    "Bestellung und Versand" to listOf(
        FAQItem("Child 1"),
        FAQItem(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae sapien orci. \n" +
                    "Phasellus aliquet nulla"
        ),
        FAQItem("Child 3"),
        FAQItem("Child 4")
    ),
    "Facts zu Example Mobile" to listOf(
        FAQItem(
            "Child 1"
        )
    ),
    "Aktuelles" to listOf(
        FAQItem(
            "Child 1"
        )
    ),
    "Tarife" to listOf(
        FAQItem(
            "Child 1",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae sapien orci. \n" +
                    "Phasellus aliquet nulla ut facilisis gravida. Morbi gravida dolor nec mollis interdum. \n" +
                    "Vestibulum fringilla volutpat ultricies. Mauris laoreet turpis vitae rhoncus malesuada. \n" +
                    "Praesent vestibulum rutrum diam, eget pharetra leo convallis sodales. \n" +
                    "Quisque id odio vel ante tincidunt blandit."
        )
    ),
    "Dein Anschluss/ Dein Account" to listOf(
        FAQItem(
            "Child 1"
        )
    ),
    "Smartphone & Cot" to listOf(
        FAQItem(
            "Child 1"
        )
    )
).map { FAQCategory(it.key, it.value) }
