/*
 * Starts a StringBuilder that already holds the given text, with null appended as "null".
 */
package de.elnonix.consent;

public final class StringBuilderUtil {
    public static StringBuilder startBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
