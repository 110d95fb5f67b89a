/*
 * The activity hosts the app behind the lockscreen base class. onCreate installs the splash
 * screen, registers push, turns the lock on, starts lifecycle-bound collectors and sets Compose
 * content, which shows either an end-of-life error box or the app navigation, with the consent
 * tracker and view model store owner provided as composition locals. New intents may refresh the
 * push customer or pass a PayPal agreement return URL to its view model. The review prompt is
 * requested on resume when no lockscreen type is set, and otherwise after unlocking. A denied or
 * reset lock logs the user out.
 */
package de.elnonix.flex.views

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Task
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.compose.funkComponents.InfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.nav.FunkNavigation
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.black
import de.elnonix.flex.compose.util.LocalConsentTracker
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.SinglePermissionRequester
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.repositories.FeatureFlagRepository
import de.elnonix.flex.notifications.PushalotViewmodel
import de.elnonix.flex.viewmodels.main_app.MainViewModel
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import de.elnonix.funk.R
import de.elnonix.lockscreen.LockscreenBaseActivity
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.compose.KoinContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : LockscreenBaseActivity() {

    /**
     * Koin's inject() resolves each dependency lazily on first access, and viewModel() gives view
     * models scoped to this activity.
     */
    private val buildConfigProvider: BuildConfigProvider by inject()
    private val consentTracker: ConsentTracker by inject()
    private val featureFlagRepository: FeatureFlagRepository by inject()
    private val mainViewModel: MainViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()

    private val lockscreenManager: LockscreenManager by inject()

    // Rating Dialog
    private val reviewManager: ReviewManager by inject()

    private val paypalBillingAgreementViewModel: PaypalBillingAgreementViewModel by viewModel()

    private val pushalotViewModel: PushalotViewmodel by inject()

    /**
     * Runs only when showRatingDialog() returns true. The review request is asynchronous, and its
     * result reaches onReviewTaskComplete through the completion listener.
     */
    private fun requestReviewIfUnlocked() {
        if (mainViewModel.showRatingDialog()) {
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                onReviewTaskComplete(task)
            }
        }
    }

    /**
     * On success, the ReviewInfo from the task is used to launch the review flow. On failure, the
     * error is only logged and nothing is retried.
     */
    private fun onReviewTaskComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(this, task.result)
        } else {
            Log.e("RatingDialog", "An error occurred")
        }
    }

    /**
     * Only an exact true enables the alias component and disables the default launcher alias.
     * False or null leaves both components as they are, so the flow never switches back.
     * DONT_KILL_APP keeps the process alive while the components change.
     */
    private suspend fun collectLauncherIconChanges() {
        mainViewModel.isShareIconEnabled.collect { isShareIconEnabled ->
            if (isShareIconEnabled == true) {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "de.elnonix.flex.FunkFriendLauncherAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP,
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "de.elnonix.flex.DefaultLauncherAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP,
                )
            }
        }
    }

    /**
     * Matches by substring, not equality. A return URL made of the configured success URL followed
     * by a query string still gives true, while a URL containing neither configured value gives
     * false.
     */
    private fun containsConfiguredUrl(buildConfigProvider: BuildConfigProvider, intentResponse: String): Boolean {
        val expectedUrls = listOf(
            buildConfigProvider.paypalPaymentAgreementCancel,
            buildConfigProvider.paypalPaymentAgreementSuccess,
        )

        return expectedUrls.any { url ->
            intentResponse.contains(other = url)
        }
    }

    /**
     * The icon collector runs while the activity is at least STARTED and is cancelled on stop and
     * restarted on the next start. repeatOnLifecycle reruns the RESUMED block each time the
     * activity resumes, so every resume triggers a feature flag fetch.
     */
    private fun setupCollectors() {
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    collectLauncherIconChanges()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                featureFlagRepository.fetchFeatureFlags()
            }
        }
    }

    @Composable
    private fun AppSetup(content: @Composable () -> Unit) {
        // Fails fast if no owner is in scope. The owner found is republished under
        // LocalCustomViewModelStoreOwner, next to the consent tracker, for everything composed
        // inside content.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        CompositionLocalProvider(
            LocalCustomViewModelStoreOwner provides owner,
            LocalConsentTracker provides consentTracker,
        ) {
            content()
        }
    }

    @Composable
    private fun ScreenContentOutOfBoundSetup() {
        val systemUiController = rememberSystemUiController()
        // Dark bar icons are used when the current theme colours are light.
        val useDarkIcons = MaterialTheme.colors.isLight

        // SideEffect applies the bar colours after every successful composition, so they follow
        // theme changes.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = black,
                darkIcons = useDarkIcons,
                isNavigationBarContrastEnforced = false,
            )
        }

        // Lets the window draw behind the system bars, and this runs on each composition of this
        // function.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Shows a long toast and then logs out through the login view model.
     */
    override fun onLockDenied() {
        Toast.makeText(
            this,
            getString(R.string.exception_force_logout),
            Toast.LENGTH_LONG,
        ).show()
        loginViewModel.logout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        pushalotViewModel.register()

        // Sets the base class's lock flag before the content is composed.
        lockEnabled = true

        setupCollectors()

        // KoinContext hands the compositions the running Koin (koin-compose otherwise keeps the first one it saw).
        setContent { KoinContext {
            val isEndOfLife = mainViewModel.isEndOfLife.collectAsState()
            val endOfLifeMessage = mainViewModel.endOfLifeMessage.collectAsState()

            // The effect is keyed on the flag, so it restarts when the flag changes and logs out
            // when it becomes true.
            LaunchedEffect(isEndOfLife.value) {
                if (isEndOfLife.value == true) {
                    mainViewModel.logout()
                }
            }

            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // versions skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SinglePermissionRequester(permission = Manifest.permission.POST_NOTIFICATIONS)
            }

            AppSetup {
                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colors.surface,
                    ) {
                        ScreenContentOutOfBoundSetup()
                        // While end of life is flagged, the error box with the view model's
                        // message replaces the whole navigation.
                        if (isEndOfLife.value == true) {
                            Column(
                                modifier = Modifier.padding(LocalAppDimens.current.mediumPadding),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                InfoBox(
                                    modifier = Modifier.padding(vertical = LocalAppDimens.current.mediumPadding),
                                    style = InfoboxStyle.ERROR,
                                    title = endOfLifeMessage.value,
                                )
                            }
                        } else {
                            FunkNavigation()
                        }
                    }
                }
            }
        } }

        // Runs after setContent, with this activity passed to the consent tracker.
        consentTracker.checkAndDisplay(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A customerId extra in a new intent causes the push customer to be refreshed.
        if (intent?.extras?.getString("customerId") != null) {
            pushalotViewModel.refreshCustomer()
        }

        // handle paypal agreement returnUrl
        intent?.data?.let { data ->
            val dataStr = data.toString()
            // Only data URIs that contain one of the configured PayPal URLs are passed on, with
            // the full URI string.
            if (containsConfiguredUrl(buildConfigProvider, dataStr)) {
                paypalBillingAgreementViewModel.handleReturnUrl(dataStr)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The review prompt is asked for on resume only when no lockscreen type is set. With a
        // lockscreen it is asked for after unlocking.
        if (lockscreenManager.getLockscreenType() == LockscreenType.NONE) {
            requestReviewIfUnlocked()
        }
    }

    override fun onUnlocked() {
        // Mirrors onResume: with a lockscreen type set, the review is requested here after a
        // successful unlock instead.
        if (lockscreenManager.getLockscreenType() != LockscreenType.NONE) {
            requestReviewIfUnlocked()
        }
    }

    /**
     * Resetting the lock logs the user out through the login view model, as a denied lock does.
     */
    override fun onLockReset() {
        loginViewModel.logout()
    }
}
