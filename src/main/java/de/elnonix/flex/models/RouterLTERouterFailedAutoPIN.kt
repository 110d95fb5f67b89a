/*
 * Exception whose message comes from the LTE router failed-auto-PIN string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterLTERouterFailedAutoPIN : ReadableException(R.string.exception_router_lterouter_failed_autopin)
