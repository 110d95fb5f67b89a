/*
 * Stores the customer details screen's pieces as composable lambdas, each forwarding to one render
 * object, so they can be handed to slots such as the app bar's content.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object CustomerDetailsComposables {
    val birthdayLabelLambda: @Composable () -> Unit =
        { CustomerDetailsBirthdayLabel.renderBirthdayLabel() }

    val appBarTitleLambda: @Composable () -> Unit =
        { CustomerDetailsAppBarTitle.renderAppBarTitle() }

    val appBarLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues -> CustomerDetailsAppBar.renderAppBar(paddingValues) }

    val customerDetailsLambda: @Composable () -> Unit =
        { CustomerDetailsContent.renderCustomerDetailsScreen() }
}
