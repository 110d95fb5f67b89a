package de.elnonix.flex

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.StandIns

/** The feature host declares this app version (4.1.0) end of life: MainActivity shows the host's message, not the app. */
@RunWith(RobolectricTestRunner::class)
class EndOfLifeTest : AppDriver() {

    @Test
    fun anEndOfLifeVersionShowsOnlyTheMessage() {
        start()
        shows(MESSAGE)
        assertEquals(listOf(MESSAGE), texts())
    }

    companion object {
        private const val MESSAGE = "Diese Version wird nicht mehr unterstützt."

        /** After AppDriver has started the stand-ins. */
        @BeforeClass @JvmStatic
        fun declareEndOfLife() {
            val features = (StandIns.graphQL.features as Map<*, *>)["features"] as Map<*, *>
            @Suppress("UNCHECKED_CAST")
            (features["default"] as MutableMap<String, Any?>)["endOfLife"] = mapOf("minVersion" to "4.2.0", "message" to MESSAGE)
        }
    }
}
