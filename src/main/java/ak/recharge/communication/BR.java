/*
 * Holds two int constants: _all is 0 and profile is 1.
 */
package ak.recharge.communication;

public class BR {
  public static final int _all = 0;
  public static final int profile = 1;
}
