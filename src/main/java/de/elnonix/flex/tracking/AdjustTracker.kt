package de.elnonix.flex.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.gson.Gson
import de.elnonix.flex.models.repositories.AdjustTrackerSettingsRepository

class AdjustTracker(
    private val adjustTrackerSettingsRepository: AdjustTrackerSettingsRepository,
    private val eventFactory: AdjustEventFactory
) {

    interface AdjustEventFactory

    fun initialize(application: Application) {
        val adjustEnvironment = "production"

        val configurations = Gson().fromJson(
            "{\"appToken\":\"YOUR_ADJUST_APP_TOKEN\",\"appSecret\":[0,0,0,0,0]}",
            AdjustConfigurations::class.java
        )

        val config =
            AdjustConfig(application, configurations.appToken, adjustEnvironment).apply {
                setAppSecret(
                    configurations.appSecret[0],
                    configurations.appSecret[1],
                    configurations.appSecret[2],
                    configurations.appSecret[3],
                    configurations.appSecret[4]
                )

                setLogLevel(LogLevel.VERBOSE)
            }
        Adjust.onCreate(config)
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        // We set the enabled status of the Adjust SDK according to the current state of the opt-in switch (transmit data consent).
        Adjust.setEnabled(adjustTrackerSettingsRepository.hasUserOptedIn)
    }

    /**
     * Applies a users tracking consent to the Adjust SDK
     *
     * @param  userHasOptedIn  `true`, if user has allowed data transmission to Adjust; false otherwise
     */
    fun setTrackingEnabled(userHasOptedIn: Boolean) {
        adjustTrackerSettingsRepository.hasUserOptedIn = userHasOptedIn
        // We here set the enabled status of the Adjust SDK according to the current state of the opt-in switch (transmit data consent).
        Adjust.setEnabled(userHasOptedIn)
    }

    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) { Adjust.onResume() }
        override fun onActivityPaused(activity: Activity) { Adjust.onPause() }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * @constant    SIGN_UP_START:     Register Intent (Sign Up)
     * @constant    PERSONAL_DATA_START: Register Intent (Personal Data)
     * @constant    REGISTER_SUCCESS: Register Start
     * @constant    ORDER_SUCCESS     Ordering End
     * @constant    CONTRACT_CANCELLED:  Cancellation
     * @constant    SIM_ACTIVATED: SIM Card Activation
     * @constant    ROUTER_ORDERED: Router Intended
     * @constant    ACCOUNT_DELETED: Account Deleted
     * @constant    PAUSE_STARTED: Tariff Pause Started
     */
    enum class AdjustTrackingEvent {
        SIGN_UP_START,
        PERSONAL_DATA_START,
        REGISTER_SUCCESS,
        ORDER_SUCCESS,
        CONTRACT_CANCELLED,
        SIM_ACTIVATED,
        ROUTER_ORDERED,
        ACCOUNT_DELETED,
        PAUSE_STARTED,
    }
}
