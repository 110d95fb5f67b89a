/*
 * Exception whose message comes from the unknown WAN access type string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterUnknownWanAccessType : ReadableException(R.string.exception_router_unknown_wanaccesstype)
