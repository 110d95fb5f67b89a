/*
 * Shows a read-only list of the customer's porting details. The public screen reads name, birth
 * date and a termination date from customer state, pairs each value with a label resource from
 * Fields and passes the list to a private content composable. That composable renders a headline,
 * a justified subtitle and one numbered card per pair in a draggable lazy column under a back app
 * bar. The preview sends fixed strings through the same content composable, so the layout renders
 * without customer state.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.funkComponents.FunkBodyText
import de.elnonix.flex.compose.funkComponents.FunkHeadline
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.isProductTerminated
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun MNPPortingInfoScreen() {
    // Each value comes through a null-safe chain, so a missing customer or missing details gives
    // null, and the matching pair then carries null as its value.
    val firstname by rememberCustomerState { customer?.details?.firstName }
    val lastName by rememberCustomerState { customer?.details?.lastName }
    val birthDate by rememberCustomerState { customer?.details?.birthDate }
    // Terminated products use the product end date, otherwise the next termination date
    val terminationDate by rememberCustomerState {
        // Either branch can yield null; the safe call on formatMedium below then passes null on
        // instead of a formatted date.
        if (isProductTerminated()) customerProduct?.endDate else termInformation?.nextTermination
    }

    TrackScreen(ScreenName.mnpExport)

    // The order of this list sets the order of the cards and their count numbers. Provider name,
    // provider id and validity period are fixed string resources, not customer data.
    MNPPortingInfoScreenContent(
        formContent = listOf(
            Fields.Firstname.label to firstname,
            Fields.Lastname.label to lastName,
            Fields.Birthdate.label to birthDate?.formatMedium(),
            Fields.ProviderName.label to stringResource(R.string.settings_mnp_porting_info_form_provider_name_value),
            Fields.ProviderId.label to stringResource(R.string.settings_mnp_porting_info_form_provider_id_value),
            Fields.TerminationDate.label to terminationDate?.formatMedium(),
            Fields.PortingValidPeriod.label to stringResource(R.string.settings_mnp_porting_info_form_porting_validity_period_value),
        )
    )
}

@Composable
private fun MNPPortingInfoScreenContent(formContent: List<Pair<Int, String?>>) {
    // The app bar title carries heading semantics through the modifier.
    ScreenTemplate(
        topBar = {
            BackTopAppBar(
                title = { Text(text = stringResource(id = R.string.settings_mnp_porting_info_form_title)) },
                contentPadding = it,
                modifier = Modifier.semantics { heading() }
            )
        },
        content = { padding ->
        DraggableLazyColumn(
            values = padding,
        ) {
            item {
                FunkHeadline(R.string.settings_mnp_porting_info_headline)
            }
            item {
                FunkBodyText(
                    stringResource(R.string.settings_mnp_porting_info_subtitle_default),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Justify
                )
            }

            // itemsIndexed counts from zero, so the first pair (first name) gets count 0. Each
            // Pair is split into its label resource id, which is resolved here, and its value.
            itemsIndexed(formContent) { index, (key, value) ->
                CardListItemWithCount(
                    subtitle = stringResource(key),
                    title = value,
                    count = index
                )
            }
        }
    })
}

/**
 * Each entry holds only a string resource id for a card's subtitle. The card order comes from the
 * list built by the caller, not from the order of these entries.
 */
private enum class Fields(@StringRes val label: Int) {
    Firstname(R.string.settings_mnp_porting_info_form_firstname_label),
    Lastname(R.string.settings_mnp_porting_info_form_lastname_label),
    Birthdate(R.string.settings_mnp_porting_info_form_birthdate_label),
    ProviderName(R.string.settings_mnp_porting_info_form_provider_name_label),
    ProviderId(R.string.settings_mnp_porting_info_form_provider_id_label),
    TerminationDate(R.string.settings_mnp_porting_info_form_termination_date_label),
    PortingValidPeriod(R.string.settings_mnp_porting_info_form_porting_validity_period_label),
}

@Preview
@Composable
private fun MNPPortingInfoScreenPreview() {
    // The theme wrapper gives the preview the same styling as the app, because the content
    // composable is rendered here without its normal caller.
    AppTheme {
        MNPPortingInfoScreenContent(
            formContent = listOf(
                Fields.Firstname.label to "Max",
                Fields.Lastname.label to "Mustermann",
                Fields.Birthdate.label to "01.01.1970",
                Fields.ProviderName.label to "funk",
                Fields.ProviderId.label to "2000326",
                Fields.TerminationDate.label to "19.11.2070",
                Fields.PortingValidPeriod.label to "7",
            )
        )
    }
}
