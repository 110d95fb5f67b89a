/*
 * Declares an AdjustTracker.AdjustEventFactory that holds an AppStateProvider.
 */
package de.elnonix.flex.tracking

import de.elnonix.flex.models.app.AppStateProvider

class FunkAdjustEventFactory(
    private val appStateProvider: AppStateProvider
) : AdjustTracker.AdjustEventFactory
