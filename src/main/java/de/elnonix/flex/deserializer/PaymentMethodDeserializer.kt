package de.elnonix.flex.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import java.lang.reflect.Type

class PaymentMethodDeserializer : JsonDeserializer<PaymentMethod> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): PaymentMethod {
        // Paypal is tried first, and any exception falls back to Sepa. A failure while reading
        // Sepa propagates to the caller. Gson leaves missing fields null instead of failing, so an
        // object without an e-mail address is refused as Paypal.
        return try {
            if (!json.asJsonObject.has("emailAddress")) throw JsonParseException("No Paypal payment method")
            context.deserialize(json, PaymentMethod.Paypal::class.java)
        } catch (exception: Exception) {
            context.deserialize(json, PaymentMethod.Sepa::class.java)
        }
    }
}
