/*
 * Shows the current customer's name, birth date and formatted address as a list of cards, with
 * only the address card clickable to start the address flow. The entry composable reads each value
 * through rememberCustomerState, reports the screen to tracking and passes plain display strings
 * to a stateless content composable, which the preview also renders with sample text.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.toFormattedString
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun PersonalDataSummaryScreen() {
    val navigationAccess = LocalNavigationAccess.current

    // Each safe call yields null when the customer or that nested part is absent, so the card
    // receives a null title.
    val address by rememberCustomerState { customer?.address?.toFormattedString(true) }
    val birthdate by rememberCustomerState { customer?.details?.birthDate }
    val fullName by rememberCustomerState { customer?.fullName }

    TrackScreen(ScreenName.personalData)

    // Birth date is formatted here, so the content composable takes only display strings; a null
    // date stays null.
    SettingsPersonalDataScreenContent(
        address = address,
        birthdate = birthdate?.formatMedium(),
        fullName = fullName,
        onAddressClick = {
            navigationAccess.startFlow(FunkDestination.AddressPostalCode)
        }
    )
}

/**
 * Holds no state, so it can be rendered with fixed strings, as the preview does.
 */
@Composable
internal fun SettingsPersonalDataScreenContent(
    address: String?,
    birthdate: String?,
    fullName: String?,
    onAddressClick: () -> Unit
) {
    ScreenTemplate(
        content = { padding ->
            DraggableLazyColumn(
                modifier = Modifier.fillMaxSize(),
                values = padding
            ) {
                // List order sets each card's index passed as count: name is 0, birth date 1,
                // address 2; only the address entry carries a click action.
                itemsIndexed(
                    listOf(
                        Triple(R.string.user_data_name, fullName, null),
                        Triple(R.string.user_data_birthdate, birthdate, null),
                        Triple(R.string.user_data_address, address, onAddressClick)
                    )
                ) { index, (labelId, value, onClick) ->
                    CardListItemWithCount(
                        count = index,
                        subtitle = stringResource(labelId),
                        title = value,
                        // Only items with an action get a click handler
                        onCount = onClick?.let { click -> { _: Int -> click() } }
                    )
                }
            }
        },
        bottomContent = {

        }
    )
}

/**
 * Renders the content inside AppTheme with sample values and a no-op address click.
 */
@Preview
@Composable
private fun SettingsPersonalDataScreenPreview() = AppTheme {
    SettingsPersonalDataScreenContent(
        address = "Musterweg 1\n12345 Beispielstadt\n",
        fullName = "Erika Beispiel",
        birthdate = "01.01.1990",
        onAddressClick = {}
    )
}
