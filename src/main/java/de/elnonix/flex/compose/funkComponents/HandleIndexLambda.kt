package de.elnonix.flex.compose.funkComponents

private object HandleIndexLambda : (Int)->Unit {
    // The selected index is ignored.
    fun handleIndex(index: Int) {
    }

    /**
     * Lets the object be passed wherever an (Int) -> Unit callback is expected.
     */
    override fun invoke(index: Int) = handleIndex(index)
}
