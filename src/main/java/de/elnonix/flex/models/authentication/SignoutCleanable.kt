/*
 * Something that discards its data on sign-out through a suspending clean call.
 */
package de.elnonix.flex.models.authentication

interface SignoutCleanable {
    suspend fun clean()
}
