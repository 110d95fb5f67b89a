/*
 * A callback that records a layout's measured size into a shared MutableState<Size> each time it
 * receives coordinates.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * Updates the viewport size based on the layout coordinates.
 */
class ViewportSizeUpdater(
    private val state: MutableState<Size>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        updateSize(coordinates)
    }

    private fun updateSize(coordinates: LayoutCoordinates) {
        // toSize converts integer pixels to floats, so 1080x1920 becomes 1080.0x1920.0.
        state.setViewportSize(coordinates.size.toSize())
    }
}
