/*
 * Lists teaser categories, each paired with the tag string that TeaserTagFilter looks for in a
 * TeaserContent's tags list to select matching teasers.
 */
package de.elnonix.flex.viewmodels.main_app

enum class TeaserType(val tag: String) {
    TARIFF_ONBOARDING_LTE("tariffOnboardingLTE"),
    TARIFF_ONBOARDING_DSL("tariffOnboardingDSL"),
    TARIFF_SELF_CARE_LTE("tariffSelfcareLTE"),
    TARIFF_SELF_CARE_DSL("tariffSelfcareDSL"),
    HARDWARE("hardware"),
    HARDWARE_FRITZBOX_6820("hardwareFritzbox6820"),
    HARDWARE_FRITZBOX_7530("hardwareFritzbox7530"),
    DASHBOARD_TIPS("dashboardTips"),
    DASHBOARD_FUNK("dashboardFunk")
}
