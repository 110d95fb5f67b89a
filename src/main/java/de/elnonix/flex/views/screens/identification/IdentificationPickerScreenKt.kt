/*
 * Builds a screen that lists a country's identification documents and, when one is tapped,
 * navigates to the document number step with that document as the argument. The public entry point
 * records screen tracking and wires navigation, then hands the document list to a stateless
 * content composable. That composable maps the documents to labels for a ripple list inside a
 * fixed-header layout, and turns a clicked row index back into its document.
 */
package de.elnonix.flex.views.screens.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.RippleItemsLazyColumn
import de.elnonix.flex.compose.funkComponents.FixedHeaderScreen
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun IdentificationPickerScreen(country: IdentificationCountry) {
    // The navigation access comes from a composition local, so it must be provided higher up in
    // the tree.
    val navController = LocalNavigationAccess.current
    TrackScreen(name = ScreenName.identificationStart)

    // The flow is kept when navigating, so the next destination continues the current
    // identification flow.
    IdentificationPickerScreenContent(country.documents) { document ->
        navController.navigateKeepingFlowWithArgument(FunkDestination.IdentificationDocumentNumber, document)
    }
}

/**
 * Takes only data and a callback, with no navigation or tracking, which lets the preview below
 * render it directly.
 */
@Composable
fun IdentificationPickerScreenContent(
    documentList: List<IdentificationDocument>,
    onItemSelected: (IdentificationDocument) -> Unit,
) = FixedHeaderScreen(
        topBar = IdentificationPickerScreenSingletons.appBarLambda,
        header = IdentificationPickerScreenSingletons.headerLambda,
        content = {
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // The labels keep the order of documentList, so a row index maps straight back to
                // its document: tapping the second row (index 1) selects documentList[1].
                val documentListLabelList = documentList.map { it.label }
                RippleItemsLazyColumn(
                    items = documentListLabelList,
                    onItemClick = { index -> onItemSelected(documentList[index]) },
                    arrow = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
                    topPadding = LocalAppDimens.current.spacing,
                    horizontalPadding = LocalAppDimens.current.defaultPadding,
                    contentColor = MaterialTheme.colors.primary,
                )
            }
        },
    )

@Preview
@Composable
private fun IdentificationPickerScreenPreview() = AppTheme {
    // Renders with an empty list and a no-op callback, so only the bar and header show.
    IdentificationPickerScreenContent(listOf(), {})
}
