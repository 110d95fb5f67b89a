/*
 * Provides the ID number verification screen's parts as composable lambdas held once in a
 * singleton. The title feeds the back app bar, and fieldLambda wraps the verification content with
 * fixed inputs. The two item lambdas use a LazyItemScope receiver, so they only run inside a lazy
 * list.
 */
package de.elnonix.flex.views.screens.identification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

internal object IdentificationVerificationScreenSingletons {
    val titleLambda = @Composable {
        Text(text = stringResource(de.elnonix.funk.R.string.id_check_id_number_title))
    }

    val appBarLambda = @Composable { paddingValues: PaddingValues ->
        BackTopAppBar(
            contentPadding = paddingValues,
            title = titleLambda,
        )
    }

    /**
     * The explicit LazyItemScope receiver forces callers to invoke this from a lazy list item. The
     * padding is read from LocalAppDimens during composition, so it follows whatever dimens the
     * surrounding tree provides.
     */
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.id_check_id_number_headline_id_number_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.defaultPadding),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }

    val fieldLambda = @Composable {
        // Title and headline are null and both callbacks are no-ops, so checking or editing the
        // number has no effect here.
        IdentificationVerificationScreenContent(
            title = null,
            headline = null,
            idNumber = "",
            checkIdNumber = {},
            onIdNumberChanged = {},
        )
    }

    /**
     * Draws only an empty box that fills a fixed 300 by 300 dp square.
     */
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.size(300.dp),
        )
    }
}
