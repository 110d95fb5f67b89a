package de.elnonix.flex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import de.elnonix.flex.StartApp.Companion.launch
import de.elnonix.flex.StartApp.Companion.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standins.StandIns

/** The feature host declares this app version (4.1.0) end of life: MainActivity shows the host's message, not the app. */
@RunWith(RobolectricTestRunner::class)
class EndOfLifeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anEndOfLifeVersionShowsOnlyTheMessage() {
        launch()
        compose.waitUntil(10_000) { MESSAGE in compose.texts() }
        assertEquals(listOf(MESSAGE), compose.texts())
    }

    companion object {
        private const val MESSAGE = "Diese Version wird nicht mehr unterstützt."

        @BeforeClass @JvmStatic
        fun startStandIns() {
            StandIns.start()
            val features = (StandIns.graphQL.features as Map<*, *>)["features"] as Map<*, *>
            @Suppress("UNCHECKED_CAST")
            (features["default"] as MutableMap<String, Any?>)["endOfLife"] = mapOf("minVersion" to "4.2.0", "message" to MESSAGE)
        }

        @AfterClass @JvmStatic
        fun stopStandIns() = StandIns.stop()
    }
}
