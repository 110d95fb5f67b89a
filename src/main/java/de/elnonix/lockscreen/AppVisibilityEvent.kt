package de.elnonix.lockscreen

/**
 * use holder pattern to prevent callbacks being executed multiple times
 */
class AppVisibilityEvent(private val data: Boolean) {

    private var consumed = false

    /**
     * Returns data on the first call only; every later call returns false.
     */
    fun consumeContent(): Boolean {
        return if (consumed) {
            false
        } else {
            consumed = true
            data
        }
    }

}
