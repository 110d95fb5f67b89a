package de.elnonix.consent;

/**
 * The consent library's version; raising it shows the consent screen again to users who declined an item.
 */
public final class BuildConfig {
  public static final int LIB_VERSION = 1;
}
