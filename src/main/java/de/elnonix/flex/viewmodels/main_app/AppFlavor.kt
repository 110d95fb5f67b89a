package de.elnonix.flex.viewmodels.main_app

enum class AppFlavor(val flavor: String) {
    Flex("flex"),
    Funk("funk"),
    Internet("internet"),
    Undefined("");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Flex" gives Undefined.
         */
        fun fromFlavor(name: String): AppFlavor {
            //if it can't find a matching flavor we don't want to crash, but just return undefined
            return values().firstOrNull { name == it.flavor } ?: Undefined
        }
    }
}
