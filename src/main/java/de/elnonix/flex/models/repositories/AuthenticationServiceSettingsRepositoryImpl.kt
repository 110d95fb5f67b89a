/*
 * Each login value lives in one shared key-value store, reached through property delegates rather
 * than backing fields. The migration flag uses the boolean delegate, so it is stored under its
 * property name and reads false until set.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.KeyValueStore

class AuthenticationServiceSettingsRepositoryImpl(
    authenticationServiceSettingsStore: KeyValueStore
) : AuthenticationServiceSettingsRepository {

    /**
     * The customer id is kept in the same store as the other three delegated values.
     */
    private val customerIdDelegate = StringDelegate(authenticationServiceSettingsStore)
    override var customerId by customerIdDelegate

    /**
     * Account email
     */
    private val emailDelegate = StringDelegate(authenticationServiceSettingsStore)
    override var email by emailDelegate

    /**
     * Email of the last logged-in user
     */
    private val lastLoginUsernameDelegate = StringDelegate(authenticationServiceSettingsStore)
    override var lastLoginUsername by lastLoginUsernameDelegate

    /**
     * Whether the migration to [lastLoginUsername] has been done.
     */
    private val didMigrateToLastUserNameDelegate = BooleanDelegate(authenticationServiceSettingsStore)
    override var didMigrateToLastUserName by didMigrateToLastUserNameDelegate
}
