/*
 * Builds the onboarding flow by registering six destinations in order, from number selection to
 * identification. Each is paired with a condition over sign-in, local and customer state, and the
 * file also exposes the flow's identifier.
 */
package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.app.AppStateProvider

class OnboardingFlowDescription(appStateProvider: AppStateProvider) :
    AppStateFlowDescription(appStateProvider) {

    override fun setup(builder: StepListBuilder) = with(builder) {
        addStep(FunkDestination.NumberSelection) {
            localState.pickedPhoneNumber != null ||
                customerState.mobileNumber?.number != null
        }

        addStep(FunkDestination.Signup) {
            isSignedIn || localState.unconfirmedUser != null
        }

        addStep(FunkDestination.EmailConfirmation) {
            // This holds when signed in or when no sign-up awaits confirmation, which is the
            // opposite of the unconfirmed-user clause in Signup.
            isSignedIn || localState.unconfirmedUser == null
        }

        addStep(FunkDestination.Setup) {
            // This holds only while neither a number nor a tariff is picked.
            localState.pickedPhoneNumber == null && localState.pickedTariff == null
        }

        addStep(FunkDestination.PersonalData) {
            val cus = customerState.customer
            // A null customer makes this false.
            cus?.details != null && customerState.customer?.address != null
        }

        addStep(FunkDestination.Identification) {
            val customer = customerState.customer
            customer != null && customer.isIdentified
        }
    }
}

val FlowIdentifier.Identifiers.onboarding: FlowIdentifier
    get() = FlowIdentifier("onboarding")
