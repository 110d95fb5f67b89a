package de.elnonix.flex.compose.nav

import androidx.navigation.NavBackStackEntry
import de.elnonix.flex.models.network.log.NetworkDebugLogEntry
import kotlin.reflect.KClass

/**
 * Base class for compose navigation destinations. Each subclass is registered under its [route].
 * Inheriting classes use [getArgument] and [setArgument] to extract and provide arguments of type [Argument]
 * through the saved state of a [NavBackStackEntry].
 */
sealed class Destination<Argument : Any>(
    private val isRepeatable: Boolean = true,
    private val arguments: KClass<Argument>
) {
    /**
     * Destination without arguments; its argument type is [Unit].
     */
    sealed class NoArguments(
        isRepeatable: Boolean = true
    ) : Destination<Unit>(isRepeatable, Unit::class) {
        /**
         * Hook that runs each time getArgument is called for this destination. The default does
         * nothing.
         */
        open fun onEntry(backStackEntry: NavBackStackEntry?) { }

        /**
         * Never reads saved state and never throws, even for a null entry, because there is no
         * argument to extract.
         */
        override fun getArgument(backStackEntry: NavBackStackEntry?) {
            onEntry(backStackEntry)
        }

        /**
         * There is nothing to store, so the saved state is left untouched.
         */
        override fun setArgument(argument: Unit, backStackEntry: NavBackStackEntry) = Unit
    }

    object Debug : NoArguments()

    object NetworkDebugLog : NoArguments()

    /**
     * This destination carries an argument, so getArgument throws unless one was stored under
     * "argument".
     */
    object NetworkDebugLogDetails : Destination<NetworkDebugLogEntry>(arguments = NetworkDebugLogEntry::class)

    /**
     * Extracts an argument of type [Argument] if it exists in this [NavBackStackEntry]. If not, an exception is thrown.
     */
    open fun getArgument(backStackEntry: NavBackStackEntry?): Argument =
        backStackEntry
            ?.savedStateHandle
            ?.get<Argument>("argument")
            ?: throw IllegalStateException(
                "Argument of type ${getArgumentType()} is missing from route $route"
            )

    /**
     * Passes an argument to this [NavBackStackEntry].
     */
    open fun setArgument(argument: Argument, backStackEntry: NavBackStackEntry) =
        backStackEntry
            .savedStateHandle
            .set("argument", argument)

    /**
     * The KClass passed to the constructor. It also appears in the missing-argument error message.
     */
    open fun getArgumentType() = arguments

    /**
     * Identifying route for this type.
     */
    open val route: String get() =
        this::class.qualifiedName
            ?: throw IllegalStateException("Route for $this couldn't be determined")

    /**
     * Fixed per destination at construction and true unless a subclass passes false.
     */
    open fun isRepeatable() = isRepeatable
}
