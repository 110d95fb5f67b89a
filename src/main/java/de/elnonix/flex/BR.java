/*
 * Empty class; it declares no binding ids of its own.
 */
package de.elnonix.flex;

public class BR {
}
