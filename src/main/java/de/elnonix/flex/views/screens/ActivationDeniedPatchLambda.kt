/*
 * A singleton no-argument function that supplies an ActivationDeniedPatch wherever an
 * AppStatePatch factory is expected.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.app.patches.ActivationDeniedPatch

/**
 * Lambda that creates an ActivationDeniedPatch.
 */
object ActivationDeniedPatchLambda : () -> AppStatePatch {
    /**
     * Each call builds a new patch object.
     */
    override fun invoke(): AppStatePatch = ActivationDeniedPatch()
}
