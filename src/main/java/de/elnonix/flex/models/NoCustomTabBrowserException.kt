/*
 * Exception whose message comes from the no-custom-tab-browser-found string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class NoCustomTabBrowserException : ReadableException(R.string.exception_no_custom_tab_browser_found)
