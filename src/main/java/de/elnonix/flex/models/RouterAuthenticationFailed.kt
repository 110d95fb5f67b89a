/*
 * Exception whose message comes from the router-authentication-failed string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterAuthenticationFailed : ReadableException(R.string.exception_router_authentication_failed)
