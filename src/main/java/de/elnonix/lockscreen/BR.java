/*
 * Fixed integer ids for the bindable variables, matched by setVariable and the mapper.
 */
package de.elnonix.lockscreen;

public class BR {
  public static final int all = 0;

  public static final int onBackPressed = 1;

  public static final int viewModel = 2;
}
