package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the user-not-found message string resource.
 */
class UserNotFoundException : ReadableException(
    stringTextId = R.string.exception_user_not_found
)
