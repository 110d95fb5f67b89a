/*
 * Compares dotted version strings segment by segment as integers, ignoring anything after the
 * first hyphen. Equals and hashCode follow the same rule.
 */
package de.elnonix.flex.models

fun String.toVersion() = Version(this)

data class Version(private val value: String) : Comparable<Version> {

    private val versionCore: String = value.split("-").first()

    private fun MutableList<Int>.padTo(size: Int) {
        while (this.size < size) {
            add(0)
        }
    }

    override fun compareTo(other: Version): Int {
        val segments1 = parseSegments().toMutableList()
        val segments2 = other.parseSegments().toMutableList()

        // Zip stops at the shorter list, so zero padding is needed: [1] against [1,1] becomes
        // [1,0] against [1,1], giving -1.
        val maxLength = maxOf(segments1.size, segments2.size)
        segments1.padTo(maxLength)
        segments2.padTo(maxLength)

        if (segments1 == segments2) return 0

        for ((s1, s2) in segments1.zip(segments2)) {
            when {
                s1 < s2 -> return -1
                s1 > s2 -> return 1
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other?.let { o -> (o as? Version)?.let { compareTo(it) == 0 } } ?: false
    }

    fun parseSegments(): List<Int> {
        return versionCore.split(".")
            .mapNotNull { it.toIntOrNull() }
            .toMutableList()
            .apply {
                // Dropping trailing zeros makes "1.2.0" and "1.2" both [1,2], which keeps hashCode
                // consistent with equals.
                while (lastOrNull() == 0) removeLast()
            }
    }

    override fun hashCode(): Int = parseSegments().hashCode()
}
