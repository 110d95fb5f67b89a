package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the too-many-requests message string resource.
 */
class TooManyRequestsException : ReadableException(
    stringTextId = R.string.exception_too_many_requests
)
