/*
 * Holds fixed composable lambdas for the invoice screen: a centered headline for a lazy list, a
 * title text, a top bar built from that title, the invoice content in an empty state, and an error
 * view. Each is created once with the object and shared, so recomposition gets the same instance.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

/**
 * Composable lambdas of this screen that capture nothing, each created once and shared.
 */
public object ComposableSingletonsSelfCareInvoiceScreenKt {
    public val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // Runs in a LazyItemScope, so it serves as a list item. The two padding calls add up:
            // a defaultPadding of 16dp gives 16dp on the left, top and right, and 32dp below.
            Text(
                text = stringResource(R.string.settings_invoices_headline),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(all = LocalAppDimens.current.defaultPadding)
                        .padding(bottom = LocalAppDimens.current.defaultPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1,
            )
        }

    public val `lambda-2`: @Composable (() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.settings_invoices_title),
            )
        }

    public val `lambda-3`: @Composable ((PaddingValues) -> Unit) =
        @Composable {
            // Passes lambda-2 as the title slot and forwards the received PaddingValues as
            // contentPadding.
            BackTopAppBar(
                title = `lambda-2`,
                contentPadding = it,
            )
        }

    public val `lambda-4`: @Composable (() -> Unit) =
        @Composable {
            // Shows the content with no error, an empty invoice list, no loading indicator, no
            // retry handler and no internet.
            ShowSelfCareInvoiceScreenContent(
                error = null,
                invoices = kotlin.collections.emptyList(),
                isLoading = false,
                onRetryClick = null,
                onItemClick = {},
                isInternetAvailable = false,
            )
        }

    public val `lambda-5`: @Composable (() -> Unit) =
        @Composable {
            UnexpectedErrorLambda.Content()
        }
}
