/*
 * Checks that the Koin graph App.onCreate starts can build everything the app asks for. The test
 * takes a hand-kept list of requested types, adds every definition in Koin's instance registry,
 * and resolves each one. Each failure is recorded as the type's simple name plus its innermost
 * cause, so a single assertion reports all of them. TeaserContentWork is left out of that pass and
 * built instead through the WorkerFactory in App's WorkManager configuration.
 */
package de.elnonix.flex

import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.play.core.review.ReviewManager
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.compose.nav.ActivationFlowDescription
import de.elnonix.flex.compose.nav.OnboardingFlowDescription
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.repositories.FeatureFlagRepository
import de.elnonix.flex.models.repositories.PushalotApiRepository
import de.elnonix.flex.notifications.PushalotViewmodel
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.schedule.TeaserContentWork
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.PdfViewModel
import de.elnonix.flex.viewmodels.ScreenTrackingViewModel
import de.elnonix.flex.viewmodels.billinghistory.BillingHistoryViewModel
import de.elnonix.flex.viewmodels.main_app.*
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel
import de.elnonix.flex.viewmodels.main_app.simlock.SimLockViewModel
import de.elnonix.flex.viewmodels.mainapp.*
import de.elnonix.flex.viewmodels.onboarding.address.*
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.*
import de.elnonix.flex.viewmodels.onboarding.idcheck.*
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import de.elnonix.flex.viewmodels.onboarding.mnp.*
import de.elnonix.flex.viewmodels.onboarding.order.OrderProductViewModel
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataNameViewModel
import de.elnonix.flex.viewmodels.onboarding.phonenumber.PhoneNumberNewViewModel
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import de.elnonix.flex.viewmodels.onboarding.signup.*
import de.elnonix.lockscreen.LockscreenManager
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Robolectric builds App from the manifest, so App.onCreate has started Koin with the app's modules. */
@RunWith(RobolectricTestRunner::class)
class AppKoinGraphTest {

    /** What MainActivity, the screens, the navigation, PushalotService and TeaserContentWork ask Koin for. */
    private val requested = listOf(
        BuildConfigProvider::class, ConsentTracker::class, FeatureFlagRepository::class, LockscreenManager::class,
        ReviewManager::class, PushalotViewmodel::class, PushalotApiRepository::class, RemoteMainAppRepository::class,
        AppStateProvider::class, Tracker::class, OnboardingFlowDescription::class, ActivationFlowDescription::class,
        MainViewModel::class, LoginViewModel::class, PaypalBillingAgreementViewModel::class, ActivationFeeViewModel::class,
        AddressCityViewModel::class, AddressHouseNumberViewModel::class, AddressStreetViewModel::class,
        AppStateViewModel::class, BillingHistoryViewModel::class, ChangeEmailViewModel::class,
        ChangePasswordViewModel::class, ContractTerminationViewModel::class, DashboardViewModel::class,
        DebugMenuViewModel::class, DeleteAccountViewModel::class, EECCViewModel::class, FAQViewModel::class,
        ForgotPasswordConfirmationViewModel::class, ForgotPasswordViewModel::class, FunkActivationViewModel::class,
        FunkTariffChangeViewModel::class, IdCheckCountriesViewModel::class, IdCheckDocumentVerificationViewModel::class,
        InvoicesViewModel::class, MNPContractViewModel::class, MNPProvidersViewModel::class,
        MNPTanVerificationViewModel::class, MNPViewModel::class, NetworkDebugLogViewModel::class,
        OrderProductViewModel::class, PdfViewModel::class, PersonalDataNameViewModel::class,
        PhoneNumberNewViewModel::class, ProductSetupViewModel::class, PukViewModel::class,
        ScreenTrackingViewModel::class, SelfCareViewModel::class, SignupViewModel::class, SimActivationViewModel::class,
        SimLockViewModel::class, TariffPauseViewModel::class, TariffProductServiceViewModel::class,
        UserConfirmationViewModel::class,
    )

    /**
     * instanceRegistry is marked internal to Koin, so reading it needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRequestedAndRegisteredDefinitionResolves() {
        val koin = GlobalContext.get()
        // Several registry keys can point to one bean definition, so distinct() keeps each
        // definition once before its primary type and qualifier are taken.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.primaryType != TeaserContentWork::class }.map { it.primaryType to it.qualifier }
        // Requested types carry a null qualifier, so distinct() drops those the registry already
        // lists unqualified and each pair is resolved once. runCatching turns a failed get into
        // its exception, and generateSequence follows the cause links to the last one.
        val failures = (requested.map { it to null } + definitions).distinct().mapNotNull { (type, qualifier) ->
            runCatching { koin.get<Any>(type, qualifier) }.exceptionOrNull()
                ?.let { "${type.simpleName}: ${generateSequence(it) { c -> c.cause }.last()}" }
        }
        // Comparing with an empty list, rather than checking a count, puts every failing type and
        // cause into the failure message.
        assertEquals(emptyList<String>(), failures)

        // The teaser work comes from Koin through the WorkManager configuration App gives.
        val app = RuntimeEnvironment.getApplication() as App
        // Built by hand with direct executors that run each task at once on the calling thread.
        // The two three-argument lambdas return futures that are never set.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, WorkManagerTaskExecutor { it.run() }, WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // The factory is given the worker's class name as WorkManager would pass it; a null or
        // other worker fails the check below.
        val worker = app.workManagerConfiguration.workerFactory.createWorker(app, TeaserContentWork::class.java.name, params)
        assertTrue(worker is TeaserContentWork)
    }
}
