package de.elnonix.flex

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition adds its bindings to this module. Koin resolves a dependency only when it is
 * first requested, so the order of these calls does not decide creation order.
 */
val appModule: Module = module {
    ReviewManagerDefinition(this)
    SmsRetrieverServiceDefinition(this)
    AppVersionProviderDefinition(this)
    ServerConfigProviderDefinition(this)
    ErrorConverterDefinition(this)
    AdjustTrackerDefinition(this)
    StringProviderDefinition(this)
    AppStateStoreDefinition(this)
    AppStateProviderDefinition(this)
    LocalStateDataSourceDefinition(this)
    APICacheDataSourceDefinition(this)
    AuthenticationDataSourceDefinition(this)
    FeatureFlagsDataSourceDefinition(this)
    SchedulerDefinition(this)
    TeaserCacheDefinition(this)
    CognitoUserPoolProviderDefinition(this)
    AuthenticationServiceDefinition(this)
}
