package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the username-exists message string resource.
 */
class UsernameExistsException : ReadableException(
    stringTextId = R.string.exception_username_exists
)
