/*
 * Exception whose message comes from the router-not-reachable string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterNotReachable : ReadableException(R.string.exception_router_not_reachable)
