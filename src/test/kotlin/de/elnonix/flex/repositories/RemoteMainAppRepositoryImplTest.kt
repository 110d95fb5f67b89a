/*
 * Builds a RemoteMainAppRepositoryImpl by hand from its network, authentication, state and
 * tracking parts and checks the FAQ categories it returns for one product. JUnit creates a new
 * instance for each test method, so the init block starts StandIns and a minimal Koin context
 * every time, and @After undoes both. Koin holds only a StringProvider, which is all that error
 * text needs. Stores that would need the Android key store are replaced by in-memory classes whose
 * clear methods do nothing. Each call to repository() builds a new object graph, so no state
 * carries over between calls.
 */
package de.elnonix.flex.repositories

import android.app.Application
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.StringProvider
import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.authentication.CognitoUserPoolProvider
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.data_persistence.DataStoreDelegate
import de.elnonix.flex.models.network.ApolloDefaultHeaderProvider
import de.elnonix.flex.models.network.ApolloHeaderInterceptor
import de.elnonix.flex.models.network.ContentTypeFixInterceptor
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.network.ServerConfigProvider
import de.elnonix.flex.models.network.log.APIDebugInterceptor
import de.elnonix.flex.models.network.log.NetworkDebugLogger
import de.elnonix.flex.models.repositories.AuthenticationServiceSettingsRepositoryImpl
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.repositories.ServerConfigurationSettingsRepositoryImpl
import de.elnonix.flex.models.repositories.TempSecureStoreRepository
import de.elnonix.flex.tracking.FirebaseTracker
import de.elnonix.lockscreen.LockscreenManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteMainAppRepositoryImplTest {
    // The stores that need the Android key store, which Robolectric lacks, are kept in memory here.
    private class TempStore(override var email: String? = null, override var username: String? = null, override var password: String? = null) : TempSecureStoreRepository {
        override fun clear() {}
    }

    private class RouterStore(override var simPin: String? = null, override var simPinLineId: Line.Id? = null) : RouterCredentialsRepository {
        override fun clearRouterCredentials() {}
    }

    init {
        StandIns.start()
        // ReadableException reads its text through Koin, as in the app.
        startKoin { modules(module { single { StringProvider(RuntimeEnvironment.getApplication()) } }) }
    }

    /**
     * Everything here is created fresh on each call, including both DataStores and the empty app
     * state.
     */
    private fun repository(): RemoteMainAppRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        // The authentication service and the network handler share one ErrorConverter, so both
        // turn errors into text the same way.
        val errors = ErrorConverter(StringProvider(context))
        // The server configuration is read from a DataStore named "server", which both the user
        // pool and the network handler use.
        val config = ServerConfigProvider(ServerConfigurationSettingsRepositoryImpl(DataStoreDelegate.create(context, "server")))
        // A signed-out user past the user-name migration: no session restore is left running in the
        // background, where its error message would need the Koin that @After stops.
        val settings = AuthenticationServiceSettingsRepositoryImpl(DataStoreDelegate.create(context, "auth"))
        // This is set before AuthenticationService is constructed, so the service sees the
        // migration as done from the start.
        settings.didMigrateToLastUserName = true
        val auth = AuthenticationService(
            settings,
            CognitoUserPoolProvider(context, config), errors, TempStore()
        )
        // The interceptors are passed in this order: content type, then headers built from the
        // configuration and the signed-in session, then debug logging on an IO scope.
        val network = NetworkHandler(
            context, config, ContentTypeFixInterceptor(), ApolloHeaderInterceptor(ApolloDefaultHeaderProvider(config, auth)),
            APIDebugInterceptor(NetworkDebugLogger(context, CoroutineScope(Dispatchers.IO))), errors
        )
        // The repository and the Firebase tracker share this one store.
        val store = AppStateStore(emptyList())
        return RemoteMainAppRepositoryImpl(
            network, APIModelMapper(), store, auth, FirebaseTracker(store), LockscreenManagerImpl(context), RouterStore()
        )
    }

    @After
    fun stop() { StandIns.stop(); stopKoin() }

    @Test
    fun faqEntriesOfTheProductComeGroupedByCategoryInPriorityOrder() = runBlocking {
        // Only the funk product is asked for, yet the entries that come back also carry other
        // products' ids.
        val categories = repository().getFaqCategories(listOf(Product.funkProduct))

        // The category order is part of the result, not only the set of names.
        assertEquals(listOf("SIM-Karte", "Rufnummer", "Tarif"), categories.map { it.name })
        val sim = categories.first().items
        assertEquals(listOf("Wie aktiviere ich meine SIM-Karte?", "Wo finde ich meine PUK?"), sim.map { it.title })
        // Within a category, items are sorted by ascending priority.
        assertEquals(listOf(1.0, 2.0), sim.map { it.priority })
        // An entry tagged for several products keeps all of its product ids, not just the one that
        // was asked for.
        assertEquals(setOf(Product.funkProduct.id, Product.flexProduct.id), sim.first().productIds)
    }
}
