/*
 * Holds one shared instance of each tariff-change screen lambda, so callers reuse a single object
 * instead of building new ones. The two Surface previews read the active and inactive preview
 * lambdas back from here, so those fields must stay pointed at the content objects.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import de.elnonix.flex.compose.components.EECCViewBinding

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsTariffChangeScreenKt {
    val eeccBindingLambda: Function3<EECCViewBinding, Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt1

    val eeccBindingLambda2: Function3<EECCViewBinding, Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt2

    val composerLambda3: Function2<Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt3

    val paddedContentLambda: Function3<PaddingValues, Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt4

    /**
     * Wrapped in a Surface by ComposableSingletonsTariffChangeScreenKt6 through
     * surfacePreviewLambda.
     */
    val activeTariffPreviewLambda: Function2<Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt5

    val surfacePreviewLambda: Function2<Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt6

    /**
     * Wrapped in a Surface by ComposableSingletonsTariffChangeScreenKt8 through
     * surfacePreviewLambda2.
     */
    val inactiveTariffPreviewLambda: Function2<Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt7

    val surfacePreviewLambda2: Function2<Composer?, Int, Unit> = ComposableSingletonsTariffChangeScreenKt8
}
