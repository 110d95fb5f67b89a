/*
 * Builds FeatureFlags from a JSON document by reading only the object at "features" then
 * "default". When the input is not an object or that path is missing, it returns a plain
 * FeatureFlags(). Otherwise it walks a fixed set of optional sections and copies each recognized
 * key into a FeatureFlags.Builder, which build() turns into the result. Keys or sections that are
 * absent leave the builder's own values untouched, so any JSON subset is accepted. For example,
 * {"features":{"default":{"rating":{"isEnabled":true,"delay":3}}}} sets only ratingIsEnabled to
 * true and ratingDelay to 3.
 */
package de.elnonix.flex.models.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.elnonix.flex.models.feature.FeatureFlags
import java.lang.reflect.Type

class FeatureApiDeserializer : JsonDeserializer<FeatureFlags> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FeatureFlags {
        // Arrays, primitives and JSON null all yield default flags instead of an exception.
        if (!json.isJsonObject) return FeatureFlags()

        val builder = FeatureFlags.Builder()

        // Gson's getAsJsonObject returns null for an absent member, so a missing "features" or
        // "default" ends in the elvis return; a present member that is not an object throws
        // ClassCastException instead.
        val featuresDefault = json.asJsonObject
            .getAsJsonObject("features")
            ?.getAsJsonObject("default")
            ?: return FeatureFlags()

        // Each section is checked with has before getAsJsonObject, and each field again with has;
        // a key present with JSON null makes asBoolean or asString throw.
        if (featuresDefault.has("datausage")) {
            val dataUsageJsonObject = featuresDefault.getAsJsonObject("datausage")
            if (dataUsageJsonObject.has("isEnabled")) {
                // asBoolean also accepts a string primitive, so "true" gives true and any other
                // string gives false.
                builder.dataUsageEnabled = dataUsageJsonObject.get("isEnabled").asBoolean
            }
        }

        if (featuresDefault.has("speedtest")) {
            val speedtestJsonObject = featuresDefault.getAsJsonObject("speedtest")
            if (speedtestJsonObject.has("isEnabled")) {
                builder.speedTestEnabled = speedtestJsonObject.get("isEnabled").asBoolean
            }
            if (speedtestJsonObject.has("url")) {
                // The URL is copied as given, with no validation; speedTestUrl may be set even
                // when isEnabled is false or absent.
                builder.speedTestUrl = speedtestJsonObject.get("url").asString
            }
        }

        if (featuresDefault.has("signup")) {
            // signUpTitle and signUpText are set independently of signUpEnabled.
            val signUpJsonObject = featuresDefault.getAsJsonObject("signup")
            if (signUpJsonObject.has("isEnabled")) {
                builder.signUpEnabled = signUpJsonObject.get("isEnabled").asBoolean
            }
            if (signUpJsonObject.has("title")) {
                builder.signUpTitle = signUpJsonObject.get("title").asString
            }
            if (signUpJsonObject.has("text")) {
                builder.signUpText = signUpJsonObject.get("text").asString
            }
        }

        if (featuresDefault.has("whatsapp")) {
            val whatsAppJsonObject = featuresDefault.getAsJsonObject("whatsapp")
            if (whatsAppJsonObject.has("isEnabled")) {
                // WhatsApp fields are independent; openTimes is kept as the raw string.
                builder.whatsappEnabled = whatsAppJsonObject.get("isEnabled").asBoolean
            }
            if (whatsAppJsonObject.has("url")) {
                builder.whatsappUrl = whatsAppJsonObject.get("url").asString
            }
            if (whatsAppJsonObject.has("openTimes")) {
                builder.whatsappOpenTimes = whatsAppJsonObject.get("openTimes").asString
            }
        }

        if (featuresDefault.has("communication")) {
            val communication = featuresDefault.getAsJsonObject("communication")
            if (communication.has("url")) {
                builder.communicationUrl = communication.get("url").asString
            }
        }

        if (featuresDefault.has("legal")) {
            val legal = featuresDefault.getAsJsonObject("legal")
            // The "imprint" value is a string and is stored in legalEnabledImprint as text, not as
            // a flag.
            if (legal.has("imprint")) {
                builder.legalEnabledImprint = legal.get("imprint").asString
            }
            if (legal.has("terms")) {
                builder.legalTerms = legal.get("terms").asString
            }
            if (legal.has("privacy")) {
                builder.legalPrivacy = legal.get("privacy").asString
            }
            if (legal.has("revocation")) {
                builder.legalRevocation = legal.get("revocation").asString
            }
            if (legal.has("accountTerms")) {
                builder.legalTermsAccount = legal.get("accountTerms").asString
            }

            // "termsForProduct" is read as a nested object keyed by the literal strings "90" and
            // "91", each mapped to its own builder field.
            if (legal.has("termsForProduct")) {
                legal.getAsJsonObject("termsForProduct").apply {
                    if (has("90")) {
                        builder.legalTermsLTE = get("90").asString
                    }
                    if (has("91")) {
                        builder.legalTermsDSL = get("91").asString
                    }
                }
            }
        }

        if (featuresDefault.has("maintenance")) {
            val maintenance = featuresDefault.getAsJsonObject("maintenance")
            if (maintenance.has("isEnabled")) {
                // Only the maintenance flag is read; any other maintenance keys are ignored.
                builder.maintenanceEnabled = maintenance.get("isEnabled").asBoolean
            }
        }

        if (featuresDefault.has("mnp")) {
            val mnp = featuresDefault.getAsJsonObject("mnp")
            if (mnp.has("postpaidPreview")) {
                builder.mnpPostpaidPreviewUrl = mnp.get("postpaidPreview").asString
            }
            if (mnp.has("prepaidPreview")) {
                builder.mnpPrepaidPreviewUrl = mnp.get("prepaidPreview").asString
            }
            if (mnp.has("infoDoc")) {
                builder.mnpInfoDocUrl = mnp.get("infoDoc").asString
            }
        }

        if (featuresDefault.has("endOfLife")) {
            featuresDefault.getAsJsonObject("endOfLife").apply {
                if (has("minVersion")) {
                    // minVersion is kept as a string, so any version comparison happens outside
                    // this parser.
                    builder.endOfLifeMinVersion = get("minVersion").asString
                }
                if (has("message")) {
                    builder.endOfLifeMessage = get("message").asString
                }
            }
        }

        if (featuresDefault.has("rating")) {
            featuresDefault.getAsJsonObject("rating").apply {
                if (has("isEnabled")) {
                    builder.ratingIsEnabled = get("isEnabled").asBoolean
                }
                if (has("delay")) {
                    // asInt also parses numeric strings, so "3" gives 3; a fraction like 2.7 goes
                    // through Number.intValue and becomes 2.
                    builder.ratingDelay = get("delay").asInt
                }
            }
        }

        if (featuresDefault.has("recommendation")) {
            featuresDefault.getAsJsonObject("recommendation").apply {
                if (has("text")) {
                    builder.recommendationText = get("text").asString
                }
                if (has("url")) {
                    builder.recommendationUrl = get("url").asString
                }
            }
        }

        // Only routerConfig.isEnabled is read; unknown sections anywhere under "default" are
        // ignored.
        if (featuresDefault.has("routerConfig")) {
            featuresDefault.getAsJsonObject("routerConfig").apply {
                if (has("isEnabled")) {
                    builder.routerConfigEnabled = get("isEnabled").asBoolean
                }
            }
        }

        // The builder carries every value copied above; fields never set keep the builder's
        // starting values.
        return builder.build()
    }
}
