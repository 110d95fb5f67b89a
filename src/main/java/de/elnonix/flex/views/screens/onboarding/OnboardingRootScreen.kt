/*
 * Picks which onboarding screen to show by checking, in order, whether the customer already has an
 * ordered line, then whether the number selection or signup step of the onboarding flow is
 * complete.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.nav.FlowIdentifier
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.onboarding
import de.elnonix.flex.compose.nav.rememberFlowStepComplete
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.hasLineBeenOrdered

@Composable
fun OnboardingRootScreen() {
    val customer = rememberCustomerState { this.hasLineBeenOrdered() }
    val isNumberSelectionDone = rememberFlowStepComplete(
        FunkDestination.NumberSelection,
        FlowIdentifier.onboarding
    )
    val isSignupDone = rememberFlowStepComplete(
        FunkDestination.Signup,
        FlowIdentifier.onboarding
    )
    // Either step alone counts as done; both need not be complete.
    val isOnboardingDone = isNumberSelectionDone.value || isSignupDone.value

    // Order matters: an ordered line shows the finish screen even when no flow step is marked
    // complete.
    when {
        customer.value -> OnboardingOverviewFinishScreen()
        isOnboardingDone -> OnboardingOverviewScreen()
        else -> NextStepsScreen()
    }
}
