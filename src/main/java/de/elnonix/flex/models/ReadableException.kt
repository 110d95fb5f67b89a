/*
 * Base exception whose message is a localized string resource with an optional code appended. The
 * text is resolved on each read through an injected StringProvider.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
open class ReadableException(
    private val stringTextId: Int = R.string.exception_default,
    private val code: String? = null
) : Exception(), KoinComponent {
    /**
     * Resolved from Koin on first access, so Koin must be started before message is read.
     */
    private val stringProvider: StringProvider by inject()

    override val message: String
        get() = buildString {
            append(stringProvider.getString(stringTextId))
            // A code "E42" gives "text (E42)", while a null or empty code adds nothing.
            if (!code.isNullOrEmpty()) {
                append(" (").append(code).append(")")
            }
        }
}
