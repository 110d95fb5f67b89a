/*
 * Shows one FAQ category as a screen: the category name goes in a back-arrow top bar, and a list
 * below shows the titles of its entries. Tapping a title hands that FAQItem to the navigator,
 * which opens the FAQ detail destination with the item as its argument. FAQCategoryScreen gets the
 * navigator and tracks the screen, FAQCategoryContent lays out the screen, and FAQItemList draws
 * the rows. FAQItemList is public, so other screens can reuse it with their own click handler and
 * empty-state content.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.RippleItemsLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

/**
 * mapOf keeps insertion order, so first() on the resulting list is the "Bestellung und Versand"
 * category with its four items.
 */
private val categories = mapOf(
    "Bestellung und Versand" to listOf(
        FAQItem("Child 1"),
        FAQItem(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Quisque vitae sapien orci. \n" +
                    "Phasellus aliquet nulla"
        ),
        FAQItem("Child 3"),
        FAQItem("Child 4")
    ),
    "Facts zu Blauwelle Mobil" to listOf(
        FAQItem("Child 1")
    ),
    "Aktuelles" to listOf(
        FAQItem("Child 1")
    ),
    "Tarife" to listOf(
        FAQItem(
            "Child 1", "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Quisque vitae sapien orci. \n" +
                    "Phasellus aliquet nulla ut facilisis gravida." +
                    " Morbi gravida dolor nec mollis interdum. \n" +
                    "Vestibulum fringilla volutpat ultricies. " +
                    "Mauris laoreet turpis vitae rhoncus malesuada. \n" +
                    "Praesent vestibulum rutrum diam, eget pharetra leo convallis sodales. \n" +
                    "Quisque id odio vel ante tincidunt blandit."
        )
    ),
    "Dein Anschluss/ Dein Account" to listOf(
        FAQItem("Child 1")
    ),
    "Smartphone & Cot" to listOf(
        FAQItem("Child 1")
    )
).map { FAQCategory(it.key, it.value) }

@Composable
fun FAQCategoryScreen(category: FAQCategory) {
    // Read from a composition local, so this screen must sit inside a composition that provides
    // LocalNavigationAccess.
    val destinationsNavigator = LocalNavigationAccess.current
    TrackScreen(ScreenName.faqCategory)
    // The lambda keeps navigation out of FAQCategoryContent, which only reports which item was
    // tapped.
    FAQCategoryContent(
        category = category,
        onItemClick = { item -> destinationsNavigator.navigateKeepingFlowWithArgument(FunkDestination.FaqDetail, item) }
    )
}

@Composable
private fun FAQCategoryContent(category: FAQCategory, onItemClick: (FAQItem) -> Unit) {
    // ScreenTemplate passes a padding value into topBar as it, and BackTopAppBar applies it as
    // contentPadding.
    ScreenTemplate(
        content = {
            FAQItemList(
                onItemClick = onItemClick,
                items = category.items
            )
        },
        topBar = {
            BackTopAppBar(contentPadding = it, content = { Text(category.name) })
        }
    )
}

/**
 * Titles are shown in list order, and a click maps back to the FAQItem at the same position.
 */
@Composable
fun FAQItemList(
    onItemClick: (FAQItem) -> Unit,
    items: List<FAQItem>,
    emptyContent: @Composable (Modifier) -> Unit = {}
) {
    Column(Modifier.fillMaxWidth()) {
        // Empty content is drawn above the lazy column, which is still composed with an empty
        // list.
        if (items.isEmpty()) {
            // Holds a padding size rather than a Modifier, so the top inset equals the horizontal
            // padding.
            val emptyErrorModifier = LocalAppDimens.current.horizontalPadding
            emptyContent(
                Modifier.padding(
                    start = LocalAppDimens.current.horizontalPadding,
                    top = emptyErrorModifier,
                    end = LocalAppDimens.current.horizontalPadding
                )
            )
        }
        RippleItemsLazyColumn(
            items = items.map { it.title },
            contentColor = MaterialTheme.colors.onBackground,
            arrow = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
            onItemClick = { onItemClick(items[it]) },
            topPadding = LocalAppDimens.current.verticalPadding,
            horizontalPadding = LocalAppDimens.current.horizontalPadding,
            divider = { Divider(Modifier.fillMaxWidth()) }
        )
    }
}

@Preview
@Composable
private fun FAQItemListPreview() {
    // Renders the first category's four items inside AppTheme, with a click handler that does
    // nothing.
    AppTheme { FAQItemList(onItemClick = { }, items = categories.first().items) }
}
