/*
 * Renders the customer details back app bar. The caller's padding is passed straight through, and
 * the personal data title lambda is used as its content.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

internal object CustomerDetailsAppBar {
    @Composable
    fun renderAppBar(paddingValues: PaddingValues) {
        BackTopAppBar(
            contentPadding = paddingValues,
            content = CustomerDetailsComposables.appBarTitleLambda
        )
    }
}
