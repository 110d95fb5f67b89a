/*
 * Hands out its content once: the first takeContent returns it, and every later call returns null.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class Event<out T>(private val content: T) {

    private var consumed = false

    fun takeContent(): T? {
        return if (consumed) null else content.also {
            consumed = true
        }
    }
}
