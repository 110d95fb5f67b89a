/*
 * Runs the product setup step of a flow. On first composition it asks the view model to start
 * setup, watches its error, loading and result LiveData, and calls advanceFlow when the result
 * Event yields true. ProductSetupScreen turns that state into plain values for the stateless
 * ScreenContent, whose retry button calls startProductSetup again. The previews feed ScreenContent
 * fixed states.
 */
package de.elnonix.flex.views.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.map
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.verticalPadding
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.Event
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

@Composable
@Suppress("LongMethod")
fun ProductSetupScreen() {
    val navController = LocalNavigationAccess.current

    val viewModel: ProductSetupViewModel = getViewModel()

    // A null error maps to a null message, which hides both the error box and the retry button.
    val errorMessageState = viewModel.error.map { it?.message }.observeAsState()
    val loadingState = viewModel.loading.observeAsState(false)
    // The initial Event(false) keeps finishedState.value non-null, so the effect below can call
    // takeContent before the view model emits.
    val finishedState = viewModel.result.observeAsState(Event(false))

    BackHandler(enabled = false) {}

    // A Unit key runs this once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.startProductSetup()
    }

    // Advances the flow once the setup is marked as finished
    LaunchedEffect(finishedState.value) {
        // The effect is keyed on the Event object, so each newly emitted Event restarts it.
        // Because the check is "== true", null or false content leaves the screen where it is.
        if (finishedState.value.takeContent() == true) {
            navController.advanceFlow()
        }
    }

    TrackScreen(name = ScreenName.setupProduct)

    // The retry button depends on the message being non-null, while ScreenContent hides the error
    // box only when the message is null or blank. So an empty message shows the button with no
    // error text.
    ScreenContent(
        errorMessage = errorMessageState.value,
        isLoading = loadingState.value,
        onPrimaryClick = viewModel::startProductSetup,
        showPrimaryButton = errorMessageState.value != null
    )
}

/**
 * Stateless, so the previews can show each combination of inputs without a view model.
 */
@Composable
private fun ScreenContent(
    errorMessage: String?,
    isLoading: Boolean,
    onPrimaryClick: () -> Unit,
    showPrimaryButton: Boolean
) {
    ScreenTemplate(
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = stringResource(R.string.product_setup_subline),
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onSurface
                    )
                    if (!errorMessage.isNullOrBlank()) {
                        ErrorTextBox(
                            modifier = Modifier.padding(vertical = verticalPadding),
                            text = errorMessage
                        )
                    }

                    if (showPrimaryButton) {
                        // While a retry is running, isLoading reaches the button as isBusy instead
                        // of showing the centered spinner.
                        GradientGlowButton(
                            modifier = Modifier
                                .padding(top = verticalPadding)
                                .fillMaxWidth(),
                            isBusy = isLoading,
                            text = stringResource(id = R.string.product_setup_primary_button),
                            onClick = { onPrimaryClick() }
                        )
                    }
                }

                // Drawn last in the Box, so it is centered over the Column. With isLoading true
                // and showPrimaryButton true, only the button's busy state shows.
                if (isLoading && !showPrimaryButton) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        },
        topBar = { ProductSetupAppBarContent(it) }
    )
}

/**
 * Shows the first run before any error: the spinner, and no button.
 */
@Composable
@Preview
private fun SetupScreenLoadingPreview() {
    AppTheme {
        ScreenContent(
            errorMessage = null,
            isLoading = true,
            onPrimaryClick = {},
            showPrimaryButton = false,
        )
    }
}

/**
 * Shows a retry in progress: the busy button, and no spinner.
 */
@Composable
@Preview
private fun SetupScreenRunningRetryPreview() {
    AppTheme {
        ScreenContent(
            errorMessage = null,
            isLoading = true,
            onPrimaryClick = {},
            showPrimaryButton = true,
        )
    }
}

/**
 * Shows an error with an idle retry button.
 */
@Composable
@Preview
private fun SetupScreenErrorPreview() {
    AppTheme {
        ScreenContent(
            errorMessage = "An error has occurred, please try again later.",
            isLoading = false,
            onPrimaryClick = {},
            showPrimaryButton = true,
        )
    }
}
