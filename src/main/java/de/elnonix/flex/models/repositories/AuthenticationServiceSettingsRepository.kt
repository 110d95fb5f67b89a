/*
 * Declares stored login details and a migration flag; the strings are nullable.
 */
package de.elnonix.flex.models.repositories

interface AuthenticationServiceSettingsRepository {
    var customerId: String?
    var email: String?
    var didMigrateToLastUserName: Boolean
    var lastLoginUsername: String?
}
