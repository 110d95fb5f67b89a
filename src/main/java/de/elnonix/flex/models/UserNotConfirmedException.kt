package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the user-not-confirmed message string resource.
 */
class UserNotConfirmedException : ReadableException(
    stringTextId = R.string.exception_user_not_confirmed
)
