/*
 * Picks the PickedNumber subtype from the shape of the JSON: an object with an isVerified key
 * becomes PickedMNPNumber, and any other object becomes PickedPoolNumber.
 */
package de.elnonix.flex.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.elnonix.flex.models.app.PickedNumber
import java.lang.reflect.Type

class DeserializerPickedNumber : JsonDeserializer<PickedNumber> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PickedNumber? {
        // A null or non-object element fails the cast. That failure, like any parse error, is
        // caught, and the value deserializes to null.
        return try {
            val gson = Gson()
            val number = when {
                (json as JsonObject).has("isVerified") -> PickedNumber.PickedMNPNumber::class.java
                else -> PickedNumber.PickedPoolNumber::class.java
            }
            gson.fromJson(json, number)
        } catch (exception: Exception) {
            null
        }
    }
}
