/*
 * Stands in for the Cognito ExpiredCodeException in ErrorConverter and carries the expired-code
 * string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class ExpiredCodeException : ReadableException(R.string.exception_expired_code)
