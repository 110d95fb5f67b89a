/*
 * A singleton no-argument function returning an ActivationFeeFailedPatch, so callers need only the
 * plain function type.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.app.patches.ActivationFeeFailedPatch

/**
 * Lambda that creates an ActivationFeeFailedPatch.
 */
object ActivationFeeFailedPatchLambda : () -> AppStatePatch {
    /**
     * A new patch object is constructed on every invocation.
     */
    override fun invoke(): AppStatePatch = ActivationFeeFailedPatch()
}
