/*
 * Holds the Compose pieces of the ad consent screen as stored lambdas: a padded draggable column
 * showing one full-width body text, and a back app bar whose title is a string resource; the
 * screen and app-bar lambdas read the body and title lambdas only when they run.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

internal object AdConsentScreenLambdas {

    /**
     * The body lambda is declared later, but it is read inside this lambda during composition,
     * after the object has finished initializing, so it is never null here.
     */
    val screenLambda: @Composable (BoxScope.(paddingValues: PaddingValues) -> Unit) =
        { paddingValues ->
            DraggableColumn(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding),
                values = paddingValues,
                content = bodyLambda
            )
        }

    /**
     * Text fills the width so the text wraps at the column's horizontal padding.
     */
    val bodyLambda: @Composable (ColumnScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.ad_consent_body),
                modifier = Modifier.fillMaxWidth()
            )
        }

    /**
     * The padding the caller supplies is passed straight on as the app bar's content padding.
     */
    val appBarLambda: @Composable ((paddingValues: PaddingValues) -> Unit) =
        {
            BackTopAppBar(
                contentPadding = it,
                title = titleLambda
            )
        }

    val titleLambda: @Composable () -> Unit =
        {
            Text(text = stringResource(R.string.ad_consent_title))
        }

    /**
     * Builds the whole screen without arguments.
     */
    val previewLambda: @Composable () -> Unit = {
        AdConsentScreen()
    }
}
