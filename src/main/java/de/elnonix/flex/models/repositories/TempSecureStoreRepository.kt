/*
 * Holds an email, username and password that can all be cleared at once.
 */
package de.elnonix.flex.models.repositories

interface TempSecureStoreRepository {
	var email: String?
	var username: String?
	var password: String?
	fun clear()
}
