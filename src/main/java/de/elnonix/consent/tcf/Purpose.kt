/*
 * Lists ten purposes by numeric id, 1 through 10, serialized with PurposeSerializer.
 */
package de.elnonix.consent.tcf

import de.elnonix.consent.domain.PurposeSerializer

import kotlinx.serialization.Serializable

@Serializable(with = PurposeSerializer::class)
enum class Purpose(override val value: Int) : BitMaskOffset, TCValue6 {
    StoreInformation(1),
    SelectBasicAds(2),
    CreatePersonalizedAdsProfile(3),
    SelectPersonalisedAds(4),
    CreatePersonalizedContentProfile(5),
    SelectPersonalizedContent(6),
    MeasureAdPerformance(7),
    MeasureContentPerformance(8),
    ApplyMarketResearch(9),
    DevelopAndImproveProducts(10);

    /**
     * Mask offsets start at 0 while ids start at 1, so StoreInformation takes the first mask bit.
     */
    override val offset: Int get() = value - 1
}
