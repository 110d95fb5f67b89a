package de.elnonix.flex.compose.funkComponents

/**
 * Like the Lambda1 object, it accepts true or false and does nothing at all.
 */
internal object ComposableSingletonsButtons2Lambda2 : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
    }
}
