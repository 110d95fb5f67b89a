/*
 * Supplies the dashboard's contract-termination button as an optional list entry.
 * rememberTerminationButton reads the navigator and the termination availability, then passes the
 * result of conditionalListElement to listOfNotNull, so a null result leaves the list empty. The
 * entry takes a count from the caller and renders a counted card item wrapping a full-width
 * bordered button that starts the Terminate flow.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.isTerminationAvailable
import de.elnonix.flex.views.screens.dashboard.conditionalListElement
import de.elnonix.funk.R

@Composable
private fun TerminationButtonContent(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit,
) {
    CardListItemWithCount(
        count = count,
        content = {
            BorderButton(
                modifier = modifier.fillMaxWidth(),
                text = stringResource(R.string.dashboard_terminate_contract_title),
                onClick = onClick
            )
        },
    )
}

@Composable
fun rememberTerminationButton(): List<@Composable (Int) -> Unit> {
    val navigator = LocalNavigationAccess.current
    val isTerminationEnabled by rememberAppState { isTerminationAvailable() }

    return listOfNotNull(
        conditionalListElement(isTerminationEnabled) {
            // The Int the caller passes becomes the count shown by CardListItemWithCount.
            TerminationButtonContent(
                count = it,
                onClick = { navigator.startFlow(FunkDestination.Terminate) }
            )
        }
    )
}
