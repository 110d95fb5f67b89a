/*
 * Drives OnboardingFlowDescription through a minimal AppNavigation graph. In it the origin Root
 * starts the flow, and every step renders one button labelled with its route and the current flow
 * identifier. The app state lives in one AppStateStore that Koin also serves as the
 * AppStateProvider. The test changes the state only by adding patches, each one just before
 * tapping the current step, so the flow picks its next step from the state at that moment. The
 * sequence checks the order of steps, that back from e-mail confirmation returns to the origin and
 * a restart resumes there, and that completing the last step returns to Root.
 */
package de.elnonix.flex.compose.nav

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.app.UnconfirmedUser
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerDetails
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.viewmodels.main_app.AppStateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.compose.KoinContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The onboarding flow of OnboardingFlowDescription in the app's navigation graph (AppNavigation): each step
 * shows its route and advances the flow; the app state decides which steps are complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingFlowTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Starts with no patches. The same instance goes to Koin and to OnboardingFlowDescription, so
     * both see every patch.
     */
    private val store = AppStateStore(emptyList())

    /**
     * Source of patch ids change0, change1 and so on, so no two patches added in one test share an
     * id.
     */
    private var changes = 0

    /** Each change is one more patch on the app state, applied in order. */
    private fun state(change: AppState.() -> AppState) = runBlocking {
        // runBlocking lets the test call addPatch from its plain thread and returns only after the
        // block has finished.
        store.addPatch(object : AppStatePatch {
            override val id = "change${changes++}"
            // The change runs with the current state as its receiver, so each copy(...) builds on
            // what earlier patches produced.
            override fun applyPatch(appState: AppState) = appState.change()
        })
    }

    /**
     * startKoin sets a global context, and a second start without stopping would fail, so each
     * test stops Koin afterwards.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun onboardingRunsItsIncompleteStepsAndReturnsToItsOrigin() {
        // Started before setContent, because KoinContext and the AppStateViewModel factory are
        // resolved from this context while composing.
        startKoin {
            modules(module {
                single<AppStateProvider> { store }
                viewModel { AppStateViewModel(get()) }
            })
        }
        // Every step is registered as a destination below, so navigation can reach whichever step
        // the flow chooses.
        val onboarding = OnboardingFlowDescription(store)
        val steps = onboarding.steps
        compose.setContent {
            KoinContext {
                AppNavigation(FunkDestination.Root) {
                    addFlow(FlowIdentifier.onboarding, onboarding)
                    addDestination(FunkDestination.Root) {
                        val navigation = LocalNavigationAccess.current
                        Button(onClick = { navigation.startDefaultFlow(FlowIdentifier.onboarding) }) { Text("origin") }
                    }
                    steps.forEach { step ->
                        addDestination(step) {
                            val navigation = LocalNavigationAccess.current
                            // The label is the route, a space, then LocalFlowIdentifier; shows()
                            // builds the same string, so a match also proves the step runs inside
                            // the onboarding flow.
                            Button(onClick = { navigation.advanceFlow() }) { Text(step.route + " " + LocalFlowIdentifier.current) }
                        }
                    }
                }
            }
        }
        fun shows(step: Destination<Unit>) = compose.onNodeWithText(step.route + " " + FlowIdentifier.onboarding)

        // With the empty state, starting the flow opens NumberSelection first.
        compose.onNodeWithText("origin").performClick()
        shows(FunkDestination.NumberSelection).assertExists()

        // A picked pool number completes number selection, so advancing moves on to Signup.
        state { copy(localState = localState.copy(pickedPhoneNumber = PickedNumber.PickedPoolNumber(PhoneNumber("015112345678")))) }
        shows(FunkDestination.NumberSelection).performClick()
        // An unconfirmed user completes Signup, so the next step is EmailConfirmation.
        state { copy(localState = localState.copy(unconfirmedUser = UnconfirmedUser(Customer.Id(), "a@b.de"))) }
        shows(FunkDestination.Signup).performClick()
        shows(FunkDestination.EmailConfirmation).assertExists()

        // E-mail confirmation can't be repeated: back leaves the flow for its origin, and a new start resumes there
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The restarted flow opens at EmailConfirmation, not NumberSelection, because the state
        // still marks the earlier steps complete.
        compose.onNodeWithText("origin").performClick()
        shows(FunkDestination.EmailConfirmation).assertExists()

        // Signed in, with a mobile number and a customer, while the picked number and unconfirmed
        // user are cleared; the flow still treats the earlier steps as done.
        state {
            copy(
                isSignedIn = true,
                localState = localState.copy(pickedPhoneNumber = null, unconfirmedUser = null),
                customerState = customerState.copy(
                    mobileNumber = MobileNumber(number = PhoneNumber("015112345678"), type = MobileNumberType.POOL),
                    customer = Customer(
                        details = CustomerDetails("Erika", "Muster", CustomDate.ofYearMonthDay(1990, 1, 1), null),
                        address = Address("Hauptstr.", "1", "10115", "Berlin"),
                    ),
                ),
            )
        }
        shows(FunkDestination.EmailConfirmation).performClick()
        shows(FunkDestination.Identification).assertExists()

        // customer!! relies on the patch at 350 having set a customer; isIdentified = true
        // completes the last open step.
        state { copy(customerState = customerState.copy(customer = customerState.customer!!.copy(isIdentified = true))) }
        shows(FunkDestination.Identification).performClick()
        // Advancing past the last incomplete step leaves the flow and shows its origin again.
        compose.onNodeWithText("origin").assertExists()
    }
}
