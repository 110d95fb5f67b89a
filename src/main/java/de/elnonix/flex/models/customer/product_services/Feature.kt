/*
 * Wraps a feature identifier in a Parcelable inline class so it can pass through Android bundles;
 * the companion names fixed features, each equal to any Feature built from the same string.
 */
package de.elnonix.flex.models.customer.product_services

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.jvm.JvmInline

@JvmInline
@Parcelize
public value class Feature(public val id: String) : Parcelable {
    public companion object {
        public val voiceFlat: Feature = Feature("VoiceFlat")

        public val smsFlat: Feature = Feature("SMSFlat")

        public val highSpeed: Feature = Feature("HighSpeed")

        private val unlimitedData: Feature = Feature("UnlimitedData")

        public val euRoaming: Feature = Feature("EURoaming")

        private val dailyTerminable: Feature = Feature("DailyTerminable")

        /**
         * Reading Label's companion here initialises it whenever Feature's companion is
         * initialised.
         */
        private val labels: Set<Label> = setOf(Label.pauseLabel, Label.secondLabel)
    }
}
