/*
 * Holds composable content lambdas as properties of a nested object, so each lambda is created
 * once when the object is first accessed and is then reused wherever it is passed. Most of them
 * only forward to a single draw or show function. contentLambda7 and contentLambda9 build sample
 * columns: three CardListItemWithCount entries with counts 0, 1 and 2, and three DashboardInfoBox
 * entries in the default, SUCCESS and ERROR styles. contentLambda8 places contentLambda7 inside a
 * padded Surface, so the content nests from 8 to 7 and then to 2 through 6.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

internal object ComposableSingletons {
    object CardListItemKt {
        /**
         * Forwarding lambdas like this one add nothing but the call, so a change in appearance
         * belongs in the called function.
         */
        val contentLambda1: @Composable () -> Unit = {
            drawProgressIndicator()
        }

        val contentLambda11: @Composable () -> Unit = {
            drawNavigateIcon()
        }

        val contentLambda12: @Composable () -> Unit = {
            drawColumnOfItems()
        }

        val contentLambda13: @Composable () -> Unit = {
            drawPaddedSurface()
        }

        val contentLambda14: @Composable () -> Unit = {
            drawColumnOfTexts()
        }

        val contentLambda15: @Composable () -> Unit = {
            drawPaddedTextSurface()
        }

        val contentLambda16: @Composable () -> Unit = {
            drawContactIcon()
        }

        val contentLambda17: @Composable () -> Unit = {
            showHelloWorldCard()
        }

        val contentLambda18: @Composable () -> Unit = {
            showPaddedSurface()
        }

        val contentLambda2: @Composable () -> Unit = {
            showContactPhoneIcon()
        }

        val contentLambda3: @Composable () -> Unit = {
            showLoremColumnWithProgress()
        }

        val contentLambda4: @Composable () -> Unit = {
            showContactPhoneIconAlt()
        }

        val contentLambda5: @Composable () -> Unit = {
            showLoremColumnWithProgressAlt()
        }

        val contentLambda6: @Composable () -> Unit = {
            showLoremColumnWithProgressSecond()
        }

        /**
         * The spacing between rows is read from LocalAppDimens during composition, so it follows
         * whatever dimensions the surrounding scope provides.
         */
        val contentLambda7: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
                horizontalAlignment = Alignment.Start
            ) {
                // Counts 0, 1 and 2 give one entry per count value, and only the first two entries
                // get an icon and text.
                CardListItemWithCount(
                    icon = contentLambda2,
                    count = 0,
                    text = "Hello World!",
                    content = contentLambda3
                )
                // Only this item reacts to clicks, and it passes the callback's argument on to
                // handleIndex.
                CardListItemWithCount(
                    icon = contentLambda4,
                    count = 1,
                    onClick = { handleIndex(it) },
                    text = "Hello World!",
                    content = contentLambda5
                )
                // Icon, text and click handler are left to the parameters' defaults.
                CardListItemWithCount(
                    count = 2,
                    content = contentLambda6
                )
            }
        }

        /**
         * contentLambda7 is referenced inside the lambda body, so it is read when this content
         * composes, after the object has been initialized.
         */
        val contentLambda8: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.padding(LocalAppDimens.current.spacingSmall),
                color = MaterialTheme.colors.surface,
                content = contentLambda7
            )
        }

        val contentLambda9: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // All three boxes share the same title and body resources and an empty click
                // action, so only the style differs between them; this first box uses the default
                // style.
                DashboardInfoBox(
                    title = stringResource(R.string.dashboard_info_resume_onboarding_title),
                    body = stringResource(R.string.dashboard_info_resume_onboarding_body),
                    onClickAction = {}
                )
                DashboardInfoBox(
                    style = InfoboxStyle.SUCCESS,
                    title = stringResource(R.string.dashboard_info_resume_onboarding_title),
                    body = stringResource(R.string.dashboard_info_resume_onboarding_body),
                    onClickAction = {}
                )
                DashboardInfoBox(
                    style = InfoboxStyle.ERROR,
                    title = stringResource(R.string.dashboard_info_resume_onboarding_title),
                    body = stringResource(R.string.dashboard_info_resume_onboarding_body),
                    onClickAction = {}
                )
            }
        }

        val contentLambda10: @Composable () -> Unit = {
            drawSurface()
        }
    }
}
