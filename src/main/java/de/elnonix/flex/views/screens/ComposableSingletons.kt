/*
 * Stores fixed pieces of Compose UI as lambda fields of nested singleton objects, one object per
 * screen, so each piece is built once and can be passed wherever a composable slot or callback is
 * expected. Because the lambdas are plain vals, every access returns the same instance. Some
 * lambdas draw text, icons or an app bar directly, while others call a screen's content function
 * with fixed arguments.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.funk.R

object ComposableSingletons {
    
    object MoreInformationScreenKt {
        /**
         * Passes fixed literal arguments and no-op callbacks, so any change to that function's
         * parameter list must be mirrored here.
         */
        val moreInformationContent: @Composable () -> Unit = { callMoreInformationScreenContent(2, null, {}, {}, { },-1) }
        val emptyContent: @Composable () -> Unit = { }
    }

    object LegalScreenKt {
        val placeholderContent: @Composable () -> Unit = { }
        /**
         * The list order sets each tab's index through mapIndexed, so imprint becomes Tab(0,
         * "tab1Url", ...), terms Tab(1, ...) and privacy Tab(2, ...).
         */
        val legalTabsContent: @Composable () -> Unit = {
            invokeLegalScreenContent(
                null,
                true,
                false,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
            0,
                true,
                listOf(
                    "tab1Url" to R.string.legal_imprint,
                    "tab2Url" to R.string.legal_terms,
                    "tab3Url" to R.string.legal_privacy
                ).mapIndexed { i, (url, tab) -> Tab(i, url, tab) }
            )
        }

    }

    object LoginScreenKt {
        val titleContent: @Composable () -> Unit = {
            Text(stringResource(R.string.title_login))
        }

        /**
         * Forwards the padding it receives as contentPadding and reuses titleContent as the bar's
         * title.
         */
        val appBarContent: @Composable (innter: PaddingValues) -> Unit = {
            BackTopAppBar(contentPadding = it, titleContent = titleContent)
        }

        val passwordLabelContent : @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.login_password),
                color = MaterialTheme.colors.onSurface
            )
        }
    }

    object NetworkDebugLogDetailsScreenKt {
        /**
         * A null contentDescription marks the icon as decorative for accessibility services.
         */
        val backIconContent: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colors.onPrimary
            )
        }

        val shareIconContent: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Share,
                contentDescription = null,
                tint = MaterialTheme.colors.onPrimary
            )
        }

        /**
         * A no-op used where a callback is required but nothing should happen.
         */
        val emptyAction: () -> Unit = {}
    }
}
