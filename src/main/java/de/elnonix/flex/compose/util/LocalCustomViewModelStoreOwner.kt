/*
 * Defines composition locals for a view model store owner, a screen tracker and a consent tracker.
 * None has a usable default, so an ancestor must provide each one before any composable reads it.
 */
package de.elnonix.flex.compose.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.compose.tracking.ScreenTracker

/**
 * Reading this without an enclosing provider throws an IllegalStateException during composition.
 */
val LocalCustomViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner> = compositionLocalOf {
    error("No ${ViewModelStoreOwner::class.java.name} was provided via LocalViewModelStoreOwner")
}

/**
 * Typed to the deprecated ScreenTracker interface, so providers must supply an implementation of
 * that member-less type.
 */
val LocalScreenTracker: ProvidableCompositionLocal<ScreenTracker> = compositionLocalOf {
    error("No ${ScreenTracker::class.java.name} was provided via LocalScreenTracker")
}

/**
 * Being compositionLocalOf, a changed provided value recomposes only the composables that read it.
 */
val LocalConsentTracker: ProvidableCompositionLocal<ConsentTracker> = compositionLocalOf {
    error("No ${ConsentTracker::class.java.name} was provided via LocalConsentTracker")
}
