/*
 * Exercises the app's authentication service, GraphQL network handler, push repository and
 * feature-flag repository against the hosts that StandIns starts. setUp starts the hosts, signs up
 * and confirms one user, starts Koin with a StringProvider, builds the server config and auth
 * settings, waits for the service's startup session restore to end, and then builds a
 * NetworkHandler whose headers come from that service. tearDown stops the hosts and Koin so each
 * test starts fresh.
 */
package de.elnonix.flex.models.network

import android.app.Application
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.InvalidIbanException
import de.elnonix.flex.models.NotAuthorizedException
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.StringProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.authentication.CognitoUserPoolProvider
import de.elnonix.flex.models.data_persistence.DataStoreDelegate
import de.elnonix.flex.models.data_persistence.DataStoreImpl
import de.elnonix.flex.models.network.log.APIDebugInterceptor
import de.elnonix.flex.models.network.log.NetworkDebugLogger
import de.elnonix.flex.models.repositories.AuthenticationServiceSettingsRepositoryImpl
import de.elnonix.flex.models.repositories.FeatureFlagRepositoryImpl
import de.elnonix.flex.models.repositories.PushalotApiRepositoryImpl
import de.elnonix.flex.models.repositories.ServerConfigurationSettingsRepositoryImpl
import de.elnonix.flex.models.repositories.TempSecureStoreRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standins.CognitoUsers
import standins.StandIns

/** The app's sign-in, GraphQL client, push and feature-flag repositories against the stand-ins for their hosts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each name gets its own DataStore, so server, auth, push and feature settings share no keys.
     */
    private fun store(name: String) = DataStoreImpl.create(DataStoreDelegate.create(app, name))

    private lateinit var settings: AuthenticationServiceSettingsRepositoryImpl
    private lateinit var auth: AuthenticationService
    private lateinit var network: NetworkHandler

    @Before fun setUp() {
        StandIns.start()
        // Confirms with the last code CognitoUsers recorded for the user, so the account can sign
        // in.
        CognitoUsers.signUp("customer-1", "Geheim123", "erika@mail.example").let { CognitoUsers.confirm(it.name, CognitoUsers.lastCode(it.name)!!) }
        val errors = ErrorConverter(StringProvider(app))
        // ReadableException reads its text through Koin, as in the app.
        startKoin { modules(module { single { StringProvider(app) } }) }
        val config = ServerConfigProvider(ServerConfigurationSettingsRepositoryImpl(store("server")))
        settings = AuthenticationServiceSettingsRepositoryImpl(store("auth"))
        // Only an unconfirmed sign-up writes to the encrypted store, which needs the AndroidKeyStore.
        val unusedTempStore = object : TempSecureStoreRepository {
            // Keeps values in memory only; clear does nothing.
            override var email: String? = null; override var username: String? = null; override var password: String? = null
            override fun clear() {}
        }
        auth = AuthenticationService(settings, CognitoUserPoolProvider(app, config), errors, unusedTempStore)
        // The session restore the service starts on creation fails (nobody signed in) and ends by setting this flag.
        val until = System.currentTimeMillis() + 5000
        // Polls every 10 ms for at most 5000 ms; if the flag is still unset by then, setup goes on
        // anyway.
        while (!settings.didMigrateToLastUserName && System.currentTimeMillis() < until) Thread.sleep(10)
        // The header interceptor takes its headers from ApolloDefaultHeaderProvider over config
        // and auth, which is how a query carries the signed-in session.
        network = NetworkHandler(app, config, ContentTypeFixInterceptor(), ApolloHeaderInterceptor(ApolloDefaultHeaderProvider(config, auth)),
            APIDebugInterceptor(NetworkDebugLogger(app, MainScope())), errors)
    }

    /**
     * Stopping Koin lets the next test's startKoin run, since Koin refuses to start twice.
     */
    @After fun tearDown() { StandIns.stop(); stopKoin() }

    @Test fun signInRefusesAWrongPasswordAndAcceptsTheRightOne() = runBlocking<Unit> {
        // assertThrows takes a plain block, so an inner runBlocking is needed to call the
        // suspending login.
        assertThrows(NotAuthorizedException::class.java) { runBlocking { auth.login("erika@mail.example", "Falsch123") } }
        assertTrue(!auth.isAuthenticated.value)

        auth.login("erika@mail.example", "Geheim123")
        assertTrue(auth.isAuthenticated.value)
        assertEquals("erika@mail.example", auth.username.value)
        // The session's access token names the customer to the API.
        assertEquals("customer-1", network.fetchFromNetwork(CustomerQuery()).me.id)
    }

    @Test fun aMutationChangesWhatALaterQueryReturns() = runBlocking<Unit> {
        auth.login("erika@mail.example", "Geheim123")
        // NONE before and FULL after shows that the hosts keep state across calls within a test.
        assertEquals(Consent.NONE, network.fetchFromNetwork(CustomerQuery()).me.adConsent.consent)
        network.perform(UpdateAdConsentMutation(Consent.FULL))
        assertEquals(Consent.FULL, network.fetchFromNetwork(CustomerQuery()).me.adConsent.consent)
    }

    @Test fun anErrorCodeOfTheApiReachesTheAppAsItsException() = runBlocking<Unit> {
        auth.login("erika@mail.example", "Geheim123")
        // A product is needed first: its id is the first argument of AddSepaMutation.
        val product = network.perform(CreateMobileCustomerProductMutation("1")).mobileCustomerProductAdd.id
        assertThrows(InvalidIbanException::class.java) {
            // The API's error for this input reaches the caller as the app's InvalidIbanException.
            runBlocking { network.perform(AddSepaMutation(product, "32", "Erika Muster", "DE89370400440532013001")) }
        }
    }

    @Test fun thePushServiceKeepsTheDevicesSubscriptions() = runBlocking<Unit> {
        val subscription = Subscription("de.elnonix.funk.customerId", "customer-1")
        val settings = store("push").apply { putString("pushalotNotificationToken", "token-1") } // as Firebase handed it out
        // Two repositories over one settings store act as the same device across restarts.
        PushalotApiRepositoryImpl(PushalotAuthInterceptor(), settings).run {
            updatePushToken()
            updateSubscriptions(listOf(subscription), emptyList())
        }
        // Registering the same device again, with a new token, answers the subscriptions stored before.
        PushalotApiRepositoryImpl(PushalotAuthInterceptor(), settings).run {
            updatePushToken("token-2")
            assertEquals(listOf(subscription), subscriptions.value)
        }
    }

    @Test fun featureFlagsComeFromTheFeatureHost() = runBlocking<Unit> {
        FeatureFlagRepositoryImpl(app, store("features")).run {
            fetchFeatureFlags()
            // 30 and the privacy URL are the values the feature host serves.
            assertEquals(30, getFeatureFlags().value.ratingDelay)
            // Built from the base URL the hosts report, so it holds whatever port they started on;
            // urls must be set, which StandIns.start() in setUp is expected to do.
            assertEquals("${StandIns.urls!!.base}/pages/datenschutz.html", getFeatureFlags().value.legalPrivacy)
        }
    }
}
