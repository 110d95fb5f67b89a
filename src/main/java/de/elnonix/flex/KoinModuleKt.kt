/*
 * Builds the app's Koin module by applying each per-feature definition lambda, then declaring
 * network, tracking, worker, repository and storage bindings inline. Koin builds each object when
 * it is first requested, except LogoutCleanupService, which is created at start. Settings
 * repositories find their stores through string qualifiers, so each name must match between the
 * store loops and the repository lines.
 */
package de.elnonix.flex

import com.google.gson.Gson
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.authentication.LogoutCleanupService
import de.elnonix.flex.models.data_persistence.DataStoreDelegate
import de.elnonix.flex.models.data_persistence.DataStoreImpl
import de.elnonix.flex.models.data_persistence.EncryptedDataStore
import de.elnonix.flex.models.data_persistence.EncryptedDataStoreImpl
import de.elnonix.flex.models.data_persistence.KeyValueStore
import de.elnonix.flex.models.network.PushalotAuthInterceptor
import de.elnonix.flex.models.network.log.APIDebugLogger
import de.elnonix.flex.models.network.log.NetworkDebugLogProvider
import de.elnonix.flex.models.repositories.*
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.RemoteMainAppRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

val appModule: Module = module {
    // Each definition is a Module extension lambda, so invoking it with this adds its bindings
    // straight into this module.
    ReviewManagerDefinition(this)
    SmsRetrieverServiceDefinition(this)
    AppVersionProviderDefinition(this)
    ServerConfigProviderDefinition(this)
    ErrorConverterDefinition(this)
    AdjustTrackerDefinition(this)
    StringProviderDefinition(this)
    // As a single, AppStateStore calls getAll only once, so it keeps one instance of each bound
    // DataSource factory, such as the four registered below.
    AppStateStoreDefinition(this)
    // AppStateProvider resolves to that same AppStateStore instance rather than to a separate
    // object.
    AppStateProviderDefinition(this)
    LocalStateDataSourceDefinition(this)
    APICacheDataSourceDefinition(this)
    AuthenticationDataSourceDefinition(this)
    FeatureFlagsDataSourceDefinition(this)
    SchedulerDefinition(this)
    TeaserCacheDefinition(this)
    CognitoUserPoolProviderDefinition(this)
    AuthenticationServiceDefinition(this)

    single(definition = BuildConfigProviderDefinition.instance)
    single(definition = NetworkHandlerFactory)
    single(definition = ContentTypeFixInterceptorFactory.contentTypeFixInterceptorCreator)
    single(definition = ApolloDefaultHeaderProviderFactory)
    single(definition = ApolloHeaderInterceptorFactory)
    single(definition = APIDebugInterceptorFactory.apiDebugInterceptorCreator)
    // binds lets this one single answer requests for both APIDebugLogger and
    // NetworkDebugLogProvider, so both types share one object.
    single(definition = NetworkDebugLoggerDefinition) binds arrayOf(APIDebugLogger::class, NetworkDebugLogProvider::class)
    // SupervisorJob keeps a failing child coroutine from cancelling the scope and its siblings;
    // callers must request the scope with named("AppIoScope").
    single<CoroutineScope>(named("AppIoScope")) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    // factory rather than single, so every injection gets a new instance.
    factory(definition = PasswordValidatorFactory)
    single(definition = LockscreenManagerFactory)
    single(definition = PushalotInteractorFactory)
    single { PushalotAuthInterceptor() }
    single(definition = FirebaseTrackerFactory)
    single(definition = TrackerFactory)
    single(definition = CompoundTrackerFactory)
    single(definition = ConsentTrackerFactory)
    worker(definition = TeaserContentWorkDefinition.instance)

    // Each get resolves by the type of the matching constructor parameter, so the seven arguments
    // follow the constructor's signature.
    single<RemoteMainAppRepository> { RemoteMainAppRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    factory { APIModelMapper() }
    // Registers itself with AuthenticationService for sign-out cleanup when created, so it is created at start.
    single(createdAtStart = true) { LogoutCleanupService(get(), get(), get(), get(), get(), get(), get()) }

    // Each settings repository keeps its values in its own preferences file, named after the store.
    for (name in listOf("adjust_tracker_settings", "app_state_settings", "authentication_service_settings",
        "server_configuration_settings", "feature_flags", "pushalot_settings")) {
        // The loop variable is fresh on each pass, so each lambda builds its store over the file
        // of its own name; a mistyped qualifier fails only when it is resolved.
        single<KeyValueStore>(named(name)) { DataStoreImpl.create(DataStoreDelegate.create(androidContext(), name)) }
    }
    for (name in listOf("router_credentials", "temp_secure_store")) {
        // These two stores are registered as EncryptedDataStore, so lookups by these names must
        // ask for that type, not KeyValueStore.
        single<EncryptedDataStore>(named(name)) { EncryptedDataStoreImpl.create(DataStoreDelegate.create(androidContext(), name)) }
    }
    // get(named(...)) takes its type from the constructor parameter, so both the name and that
    // type must match a store registered above.
    single<AdjustTrackerSettingsRepository> { AdjustTrackerSettingsRepositoryImpl(get(named("adjust_tracker_settings"))) }
    single<AppStateSettingsRepository> { AppStateSettingsRepositoryImpl(get(named("app_state_settings"))) }
    single<AuthenticationServiceSettingsRepository> { AuthenticationServiceSettingsRepositoryImpl(get(named("authentication_service_settings"))) }
    single<ServerConfigurationSettingsRepository> { ServerConfigurationSettingsRepositoryImpl(get(named("server_configuration_settings"))) }
    single<FeatureFlagRepository> { FeatureFlagRepositoryImpl(androidContext(), get(named("feature_flags"))) }
    single<PushalotApiRepository> { PushalotApiRepositoryImpl(get(), get(named("pushalot_settings"))) }
    single<RouterCredentialsRepository> { RouterCredentialsRepositoryImpl(Gson(), get(named("router_credentials"))) }
    single<TempSecureStoreRepository> { TempSecureStoreRepositoryImpl(get(named("temp_secure_store"))) }
}
