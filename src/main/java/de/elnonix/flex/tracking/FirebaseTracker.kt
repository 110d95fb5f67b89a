/*
 * Sends the app's analytics to Firebase Analytics. Screen views and domain events become logged
 * events with parameter bundles, and three user properties mirror the state held by AppStateStore.
 * The three LiveData fields derive customer status, active tariff name and advertising class from
 * store.appStateLiveData, but they reach Firebase only after flush() attaches permanent observers
 * to them. trackEvent maps each Event subtype to an event name and a list of TrackingParameter,
 * and sometimes reads the current store.appState to skip or enrich an event. logEvent then
 * flattens those parameters into a Bundle, while setTrackingEnabled switches Firebase collection
 * itself on or off.
 */
package de.elnonix.flex.tracking

import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.delivery
import de.elnonix.flex.models.customer.hasLineBeenOrdered
import de.elnonix.flex.models.customer.isLineActive
import de.elnonix.flex.models.customer.isProductPendingTermination
import de.elnonix.flex.models.customer.isProductTerminated

class FirebaseTracker(private val store: AppStateStore) : Tracker {
    private var trackingEnabled = false

    /**
     * Gives Voice when the current customer has marketing consent and Nonvoice otherwise; a null
     * customer also gives Nonvoice through the elvis branch.
     */
    private val advertisingClassData: LiveData<AdvertisingClass> =
        store.appStateLiveData.map { it.customerState.customer?.let { customer ->
            if (customer.hasMarketingConsent) {
                AdvertisingClass.Voice
            } else {
                AdvertisingClass.Nonvoice
            }
        } ?: AdvertisingClass.Nonvoice }

    /**
     * The checks run in order, so terminated wins over active, and active wins over pending
     * termination; a line that is both active and pending termination reports Active, and anything
     * matching none of them is Initial.
     */
    private val customerStateData: LiveData<CustomerState> =
        store.appStateLiveData.map {
            val customerState = it.customerState
            when {
                customerState.isProductTerminated() -> CustomerState.Terminated
                customerState.isLineActive() -> CustomerState.Active
                customerState.isProductPendingTermination() -> CustomerState.PendingTermination
                else -> CustomerState.Initial
            }
        }

    /**
     * Null when there is no active tariff or no product service name; reportCurrentTariff turns
     * that null into a cleared user property.
     */
    private val tariffNameData: LiveData<String?> =
        store.appStateLiveData.map { it.customerState.activeTariff()?.productService?.name }

    /**
     * Sets Firebase's own collection flag, so the change applies to every later logEvent and
     * setUserProperty call, and keeps a local copy of the value.
     */
    fun setTrackingEnabled(newValue: Boolean) {
        val stateText = if (newValue) "enabled" else "disabled"
        Log.d(FirebaseTracker::class.java.simpleName, "Firebase tracking is now $stateText")
        Firebase.analytics.setAnalyticsCollectionEnabled(newValue)
        trackingEnabled = newValue
    }

    /**
     * Each call registers a fresh set of observers, because every bound function reference becomes
     * a new Observer, so calling it twice reports each state change twice; observeForever must be
     * called on the main thread.
     */
    override fun flush() {
        observeStateChanges()
    }

    /**
     * Sends the raw value as both screen name and screen class of the standard screen_view event;
     * for example, ScreenName.dashboard logs "dashboard" for both.
     */
    override fun trackScreen(screenName: ScreenName) {
        Log.d(FirebaseTracker::class.java.simpleName, "tracking screen view event: " + screenName.rawValue)
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.rawValue)
        parameters.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName.rawValue)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, parameters)
    }

    /**
     * Some branches set eventType and params and fall through to the single logEvent at the end,
     * while others log on their own, sometimes twice, and return early; unmatched events, and
     * branches whose required state is missing, return without logging.
     */
    override fun trackEvent(event: Event) {
        // Every path that reaches the final logEvent assigns both variables first, including the
        // let-based branches, whose lambdas yield non-null Unit on success.
        var eventType = ""
        var params = listOf<TrackingParameter>()

        when (event) {
            is Event.signup -> {
                eventType = EventName.CreateUser.value
                params = listOf(
                    TrackingParameter.status(event.status)
                )
            }
            is Event.tariffChange -> {
                eventType = EventName.ContractAction.value
                params = listOf(
                    TrackingParameter.actionType("Tarifwechsel"),
                    TrackingParameter.updateStatus(event.status)
                )
            }
            is Event.terminateProduct -> {
                eventType = EventName.ContractAction.value
                params = listOf(
                    TrackingParameter.actionType("Kündigung Vertrag"),
                    TrackingParameter.updateStatus(event.status)
                )
            }
            is Event.deleteAccount -> {
                eventType = EventName.ContractAction.value
                params = listOf(
                    TrackingParameter.actionType("Kontolöschung"),
                    TrackingParameter.updateStatus(event.status)
                )
            }
            is Event.willChangeAdConsent -> {
                // Logs the class the user is switching to, taken from the event, and not
                // advertisingClassData, which still reflects the stored consent until the store
                // updates.
                logEvent(
                    EventName.ChangeAdConsent.value, listOf(
                        TrackingParameter.adConsent(
                            if (event.hasConsent) {
                                AdvertisingClass.Voice
                            } else {
                                AdvertisingClass.Nonvoice
                            }
                        )
                    )
                )
                return
            }
            is Event.updateAddress -> {
                // Address and password updates are tracked only once hasLineBeenOrdered() is true
                // for the current state; before that, nothing is logged.
                if (!store.appState.customerState.hasLineBeenOrdered()) {
                    return
                }
                eventType = EventName.UserDataUpdate.value
                params = listOf(
                    TrackingParameter.updateStatus(event.status),
                    TrackingParameter.updateType("Adressänderung")
                )
            }
            is Event.changePassword -> {
                if (!store.appState.customerState.hasLineBeenOrdered()) {
                    return
                }
                eventType = EventName.UserDataUpdate.value
                params = listOf(
                    TrackingParameter.updateStatus(event.status),
                    TrackingParameter.updateType("Passwortänderung")
                )
            }
            is Event.changePaypal -> {
                // The user-data update depends on an ordered line, but the checkout step below
                // does not: it needs only a finished status and an active tariff.
                if (store.appState.customerState.hasLineBeenOrdered()) {
                    logEvent(
                        EventName.UserDataUpdate.value, listOf(
                            TrackingParameter.updateStatus(event.status),
                            TrackingParameter.updateType("Paypal-Änderung")
                        )
                    )
                }

                if (event.status != Event.Status.finished) {
                    return
                }

                // Checkout step 4 with the option "PayPal" for the active tariff's service;
                // without an active tariff, it is silently skipped.
                store.appState.customerState.activeTariff()?.let { activeTariff ->
                    activeTariff.productService.let { service ->
                        logEvent(
                            EventName.CheckoutProgress.value, listOf(
                                TrackingParameter.cartItem(service),
                                TrackingParameter.progress(4),
                                TrackingParameter.checkoutOption("PayPal")
                            )
                        )
                    }
                }
                return
            }
            is Event.simLocked -> {
                logEvent(
                    EventName.ServiceAction.value, listOf(
                        TrackingParameter.actionType("SIM sperren")
                    )
                )
                return
            }
            is Event.simUnlocked -> {
                logEvent(
                    EventName.ServiceAction.value, listOf(
                        TrackingParameter.actionType("SIM entsperren")
                    )
                )
                return
            }
            is Event.whatsapp -> {
                logEvent(
                    EventName.Contact.value, listOf(
                        TrackingParameter.whatsapp
                    )
                )
                return
            }
            is Event.referral -> {
                logEvent(
                    EventName.Referral.value, listOf(
                        TrackingParameter.actionType("App teilen")
                    )
                )
                return
            }
            is Event.ecommerceSelectTariff -> {
                // Selecting a tariff logs add_to_cart first, then falls through to begin_checkout
                // at progress 1 for the same tariff.
                logEvent(
                    FirebaseAnalytics.Event.ADD_TO_CART, listOf(
                        TrackingParameter.cartItem(event.tariff)
                    )
                )

                eventType = FirebaseAnalytics.Event.BEGIN_CHECKOUT
                params = listOf(
                    TrackingParameter.cartItem(event.tariff),
                    TrackingParameter.progress(1)
                )
            }
            is Event.ecommerceChangeSelectedTariff -> {
                // Logs the removal of the old tariff before adding the new one; no new
                // begin_checkout is sent, so the checkout keeps its earlier start.
                logEvent(
                    FirebaseAnalytics.Event.REMOVE_FROM_CART, listOf(
                        TrackingParameter.cartItem(event.oldTariff)
                    )
                )
                logEvent(
                    FirebaseAnalytics.Event.ADD_TO_CART, listOf(
                        TrackingParameter.cartItem(event.newTariff)
                    )
                )
                return
            }
            is Event.ecommerceViewTariffDetails -> {
                eventType = FirebaseAnalytics.Event.VIEW_ITEM
                params = listOf(
                    TrackingParameter.cartItem(event.tariff)
                )
            }
            is Event.ecommerceSelectSearchedNumber -> {
                // Choosing a number is checkout step 2, and the three number branches differ only
                // in the option label.
                logEvent(
                    EventName.CheckoutProgress.value, listOf(
                        TrackingParameter.progress(2),
                        TrackingParameter.checkoutOption("Wunschrufnummer")
                    )
                )
                return
            }
            is Event.ecommerceSelectRandomNumber -> {
                logEvent(
                    EventName.CheckoutProgress.value, listOf(
                        TrackingParameter.progress(2),
                        TrackingParameter.checkoutOption("Zufallsnummer")
                    )
                )
                return
            }
            is Event.ecommerceSelectMNP -> {
                logEvent(
                    EventName.CheckoutProgress.value, listOf(
                        TrackingParameter.progress(2),
                        TrackingParameter.checkoutOption("MNP")
                    )
                )
                return
            }
            is Event.ecommerceSelectDelivery -> {
                // Checkout step 3 uses the provider id as its option; if there is no delivery or
                // findProvider() returns null, the elvis returns and nothing is logged.
                store.appState.customerState.delivery()?.findProvider()?.let { provider ->
                    eventType = EventName.CheckoutProgress.value
                    params = listOf(
                        TrackingParameter.progress(3),
                        TrackingParameter.checkoutOption(provider.id.value)
                    )
                } ?: return
            }
            is Event.productOrdered -> {
                // A null customerProduct makes the innermost let yield null, which passes through
                // both outer lets to the elvis, so a purchase is logged only when an active tariff
                // and a customer product both exist.
                store.appState.customerState.activeTariff()?.let { activeTariff ->
                    activeTariff.productService.let { service ->
                        store.appState.customerState.customerProduct?.let { product ->
                            eventType = FirebaseAnalytics.Event.PURCHASE
                            params = listOf(
                                TrackingParameter.cartItem(service),
                                TrackingParameter.orderedProduct(product, service)
                            )
                        }
                    }
                } ?: return
            }
            else -> return
        }

        logEvent(eventType, params)
    }

    private fun observeStateChanges() {
        // LiveData delivers its current value when an observer is registered, if it has one, so
        // each property is set at once and again on every state change.
        customerStateData.observeForever(::reportCustomerState)
        tariffNameData.observeForever(::reportCurrentTariff)
        advertisingClassData.observeForever(::reportAdvertisingClass)
    }

    private fun reportCustomerState(state: CustomerState) {
        Firebase.analytics.setUserProperty("customer_state", state.rawValue)
    }

    private fun reportCurrentTariff(tariffName: String?) {
        // Null and an empty name both clear the property by passing null, so an empty tariff name
        // is never stored.
        if (tariffName.isNullOrEmpty()) {
            Firebase.analytics.setUserProperty("current_tariff", null)
        } else {
            Firebase.analytics.setUserProperty("current_tariff", tariffName)
        }
    }

    private fun reportAdvertisingClass(advertisingClass: AdvertisingClass) {
        Firebase.analytics.setUserProperty("advertising_class", advertisingClass.rawValue)
    }


    private fun logEvent(
        eventType: String,
        params: List<TrackingParameter>
    ) {
        // Every TrackingParameter writes into this one shared map, so a later parameter that uses
        // the same key overwrites an earlier one.
        val parameters = mutableMapOf<String, Any>()
        params.forEach {
            it.addTrackingParameters(parameters)
        }

        val bundle = Bundle()
        parameters.forEach {
            // bundleOf picks the typed put for each value and throws IllegalArgumentException for
            // value types a Bundle cannot hold.
            bundle.putAll(bundleOf(it.toPair()))
        }
        Firebase.analytics.logEvent(eventType, bundle)
    }
}
