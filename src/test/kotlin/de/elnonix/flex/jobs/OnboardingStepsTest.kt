/*
 * Checks OnboardingFlowDescription.nextStep against an AppState built by hand, with no app or
 * network behind it. A small provider object exposes one MutableStateFlow as appStateFlow and
 * applies mutateLocalState to it directly; its patch methods do nothing. The test rewrites
 * state.value step by step and expects nextStep to move from number selection through setup,
 * personal data and identification, and finally to null.
 */
package de.elnonix.flex.jobs

import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.OnboardingFlowDescription
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerDetails
import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding flow's steps count as done from the customer's state, so the overview and "Weiter" lead to the first open one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingStepsTest {

    /**
     * The flow reads this same object, so each new value assigned in the test is what nextStep
     * sees next.
     */
    private val state = MutableStateFlow(AppState(isSignedIn = true))
    private val flow = OnboardingFlowDescription(object : AppStateProvider {
        override suspend fun mutateLocalState(mutate: (LocalAppState) -> LocalAppState) {
            // The mutation is applied at once to the current value, so local-state changes made by
            // the flow are visible right away.
            state.value = state.value.copy(localState = mutate(state.value.localState))
        }
        override val appStateFlow = state
        override suspend fun addPatch(patch: AppStatePatch) = Unit
        override suspend fun removePatch(id: String) = Unit
        // Patches play no part in this check; none is ever reported.
        override fun hasPatch(id: String) = false
    })

    /**
     * Every customer built here already has a pool number, so the later cases test only details,
     * address and identification.
     */
    private fun customer(customer: Customer) = CustomerState(customer = customer,
        mobileNumber = MobileNumber(number = PhoneNumber("01521068251"), type = MobileNumberType.POOL))

    @Test
    fun theFirstOpenStepFollowsTheCustomersState() {
        // With no customer and no picked number, the first step is number selection.
        assertEquals(FunkDestination.NumberSelection, flow.nextStep)

        // a picked number waits for the product setup, which moves it to the product
        state.value = state.value.copy(localState = LocalAppState(pickedPhoneNumber = PickedNumber.PickedPoolNumber(PhoneNumber("01521068251"))))
        // A picked number with no customer product still leads to setup.
        assertEquals(FunkDestination.Setup, flow.nextStep)

        // personal data needs both the details and the address
        val details = CustomerDetails("Erika", "Mustermann", CustomDate.today().minusYears(20), "erika@example.de")
        state.value = AppState(isSignedIn = true, customerState = customer(Customer(details = details)))
        assertEquals(FunkDestination.PersonalData, flow.nextStep)
        state.value = AppState(isSignedIn = true, customerState = customer(Customer(address = Address("Torstraße", "12", "10115", "Berlin"))))
        // Details alone, or an address alone, still leaves personal data open.
        assertEquals(FunkDestination.PersonalData, flow.nextStep)

        val known = Customer(details = details, address = Address("Torstraße", "12", "10115", "Berlin"))
        state.value = AppState(isSignedIn = true, customerState = customer(known))
        assertEquals(FunkDestination.Identification, flow.nextStep)

        state.value = AppState(isSignedIn = true, customerState = customer(known.copy(isIdentified = true)))
        // Once identified, no step is left and the flow counts as complete.
        assertEquals(null, flow.nextStep)
        assertTrue(flow.isComplete())
    }
}
