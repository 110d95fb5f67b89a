package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the too-many-failed-attempts message string resource.
 */
class TooManyFailedAttemptsException : ReadableException(
    stringTextId = R.string.exception_too_many_failed_attempts
)
