/*
 * Holds ready-made composable lambdas for the onboarding screens, grouped into one nested object
 * per screen. Each lambda is stored once as a value, so every caller reuses the same instance.
 * Some lambdas build on others: app bars pass the title lambdas to BackTopAppBar, errorLambda
 * hands previewLambda to onboardingInProgressContent, and surfaceLambda wraps errorLambda in a
 * Surface. The callbacks passed along the way are all empty, so the resulting screens do not react
 * to input.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

object ComposableSingletons {

    // ========== Onboarding Next Steps Content =======================================================================
    object NextStepsScreenKt {
        /**
         * Reads LocalAppDimens during composition, so the padding follows the dimensions of the
         * current theme; horizontal and vertical padding are applied as two chained modifiers
         * around centred info text.
         */
        val itemContent: @Composable LazyItemScope.() -> Unit = {
            val appDimens = LocalAppDimens.current
            val paddingModifier = Modifier
                .padding(horizontal = appDimens.horizontalPadding)
                .padding(vertical = appDimens.verticalPadding)
            Text(
                text = stringResource(R.string.overview_info_text),
                modifier = paddingModifier,
                textAlign = TextAlign.Center
            )
        }

        /**
         * Calls showNextStepsScreenContent with empty retry, close and navigate callbacks, so none
         * of those actions has any effect here.
         */
        val errorContent: @Composable () -> Unit = {
            showNextStepsScreenContent(
                onRetry = {},
                onClose = {},
                onNavigate = {}
            )
        }

        val titleContent: @Composable () -> Unit = {
            Text(text = stringResource(R.string.overview_app_bar_title))
        }

        /**
         * Forwards the padding it receives as contentPadding and uses titleContent as the app bar
         * title.
         */
        val appBarContent: @Composable (PaddingValues) -> Unit = { padding ->
            BackTopAppBar(
                title = titleContent,
                contentPadding = padding,
            )
        }
    }
    // ================================================================================================================

    // ==================== Onboarding overview screens ===============================================================
    object OnboardingOverviewScreenKt {
        val summaryTitleLambda: @Composable () -> Unit = {
            Text(text = stringResource(R.string.overview_summary_title))
        }
        val paymentTextLambda: @Composable () -> Unit = {
            Text(text = stringResource(R.string.onboarding_in_progress_payment_text))
        }
        /**
         * Renders seven steps in a fixed order. Only the phone number and personal data steps get
         * isCompleted = true; the others are called without it. The activation step gets the fixed
         * text "-,-- €".
         */
        val previewLambda: @Composable () -> Unit = {
            phoneNumberStep(isCompleted = true)
            signupStep()
            personalDataStep(isCompleted = true)
            identificationStep()
            deliveryStep()
            paymentStep()
            activationStep("-,-- €")
        }
        /**
         * Shows the in-progress content in its error state: showError true, isLoading false, no
         * cancel button, with the steps from previewLambda. The cancel and browser callbacks are
         * empty.
         */
        val errorLambda: @Composable () -> Unit = {
            onboardingInProgressContent(
                titleText = "Some error",
                showCancelButton = false,
                isLoading = false,
                showError = true,
                onCancel = {},
                onWebBrowserBtnClicked = {},
                previewLambda = previewLambda
            )
        }
        /**
         * Draws errorLambda on a Surface coloured with the theme's surface colour.
         */
        val surfaceLambda: @Composable () -> Unit = {
            Surface(
                color = MaterialTheme.colors.surface,
                content = errorLambda
            )
        }
    }

    object OnboardingOverviewFinishScreenKt {
        val titleLambda: @Composable () -> Unit = {
            Text(text = stringResource(R.string.overview_complete_title))
        }
        /**
         * Follows the same pattern as appBarContent, with titleLambda as the title.
         */
        val appBarLambda: @Composable (PaddingValues) -> Unit = { padding ->
            BackTopAppBar(
                title = titleLambda,
                contentPadding = padding
            )
        }
        /**
         * Passes an empty trailing lambda to OverviewFinishScreenContent, so that callback does
         * nothing.
         */
        val finishLambda: @Composable () -> Unit = {
            OverviewFinishScreenContent {

            }
        }
    }
    // ================================================================================================================
}
