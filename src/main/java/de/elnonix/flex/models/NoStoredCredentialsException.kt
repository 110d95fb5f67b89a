/*
 * Exception whose message comes from the no-stored-credentials string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class NoStoredCredentialsException : ReadableException(R.string.exception_no_stored_credentials)
