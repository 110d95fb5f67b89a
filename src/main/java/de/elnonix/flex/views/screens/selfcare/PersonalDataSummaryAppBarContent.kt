/*
 * Builds the personal data summary app bar by passing contentOne from
 * PersonalDataSummaryScreenSingletons to BackTopAppBar as its title, together with the caller's
 * padding.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

object PersonalDataSummaryAppBarContent{
    @Composable
    fun appBarContent(paddingValues: PaddingValues) {
        BackTopAppBar(
            titleContents = PersonalDataSummaryScreenSingletons.contentOne,
            contentPadding = paddingValues,
        )
    }
}
