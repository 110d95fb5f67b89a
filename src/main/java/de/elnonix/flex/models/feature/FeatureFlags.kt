/*
 * Holds one immutable snapshot of feature settings: Boolean switches, text and URL strings, and an
 * Int rating delay. Callers can either use the primary constructor with named defaults or fill a
 * mutable Builder and call build(), which hands the builder to a private constructor that copies
 * each field across. Both routes share the same defaults, so FeatureFlags() equals
 * Builder().build(), and being a data class gives value equality and copy().
 */
package de.elnonix.flex.models.feature

data class FeatureFlags(
    val dataUsageEnabled: Boolean = false,
    val speedTestEnabled: Boolean = false,
    val speedTestUrl: String = "",
    val signUpEnabled: Boolean = true,
    val signUpTitle: String = "",
    val signUpText: String = "",
    val whatsappEnabled: Boolean = false,
    val whatsappUrl: String = "",
    val whatsappOpenTimes: String = "",
    val communicationUrl: String = "",
    val legalEnabledImprint: String = "",
    val legalTerms: String = "",
    val legalPrivacy: String = "",
    val legalRevocation: String = "",
    val legalTermsAccount: String = "",
    val legalTermsLTE: String = "",
    val legalTermsDSL: String = "",
    val mnpIsSelfCareEnabled: Boolean = false,
    val mnpPostpaidPreviewUrl: String = "",
    val mnpPrepaidPreviewUrl: String = "",
    val mnpInfoDocUrl: String = "",
    val ratingIsEnabled: Boolean = false,
    val ratingDelay: Int = -1,
    val recommendationText: String = "",
    val recommendationUrl: String = "",
    val maintenanceEnabled: Boolean = false,
    val endOfLifeMinVersion: String = "",
    val endOfLifeMessage: String = "",
    val routerConfigEnabled: Boolean = false
) {

    /**
     * Arguments are passed by position, so their order must match the primary constructor exactly;
     * swapping two same-typed entries such as legalTerms and legalPrivacy would still compile but
     * store values under the wrong property.
     */
    private constructor(builder: Builder) : this(
        builder.dataUsageEnabled,
        builder.speedTestEnabled,
        builder.speedTestUrl,
        builder.signUpEnabled,
        builder.signUpTitle,
        builder.signUpText,
        builder.whatsappEnabled,
        builder.whatsappUrl,
        builder.whatsappOpenTimes,
        builder.communicationUrl,
        builder.legalEnabledImprint,
        builder.legalTerms,
        builder.legalPrivacy,
        builder.legalRevocation,
        builder.legalTermsAccount,
        builder.legalTermsLTE,
        builder.legalTermsDSL,
        builder.mnpIsSelfCareEnabled,
        builder.mnpPostpaidPreviewUrl,
        builder.mnpPrepaidPreviewUrl,
        builder.mnpInfoDocUrl,
        builder.ratingIsEnabled,
        builder.ratingDelay,
        builder.recommendationText,
        builder.recommendationUrl,
        builder.maintenanceEnabled,
        builder.endOfLifeMinVersion,
        builder.endOfLifeMessage,
        builder.routerConfigEnabled
    )

    /**
     * A new field has to be added in three places (primary constructor, this builder, and the
     * private constructor), with matching defaults.
     */
    class Builder {

        var dataUsageEnabled: Boolean = false
        var speedTestEnabled: Boolean = false
        var speedTestUrl: String = ""
        // This is the only switch that defaults to true, here and in the primary constructor.
        var signUpEnabled: Boolean = true
        var signUpTitle: String = ""
        var signUpText: String = ""
        var whatsappEnabled: Boolean = false
        var whatsappUrl: String = ""
        var whatsappOpenTimes: String = ""
        var communicationUrl: String = ""
        var legalEnabledImprint: String = ""
        var legalTerms: String = ""
        var legalPrivacy: String = ""
        var legalRevocation: String = ""
        var legalTermsAccount: String = ""
        var legalTermsLTE: String = ""
        var legalTermsDSL: String = ""
        var mnpIsSelfCareEnabled: Boolean = false
        var mnpPostpaidPreviewUrl: String = ""
        var mnpPrepaidPreviewUrl: String = ""
        var mnpInfoDocUrl: String = ""
        var ratingIsEnabled: Boolean = false
        // This defaults to -1 in both places, so a builder left untouched yields the same value as
        // the primary constructor.
        var ratingDelay: Int = -1
        var recommendationText: String = ""
        var recommendationUrl: String = ""
        var maintenanceEnabled: Boolean = false
        var endOfLifeMinVersion: String = ""
        var endOfLifeMessage: String = ""
        var routerConfigEnabled: Boolean = false

        // Each call copies the builder's current values into a new instance, so changing the
        // builder afterwards does not alter flags already built.
        fun build() = FeatureFlags(this)
    }
}
