/*
 * Defines binding variable ids; only _all, with id 0, exists.
 */
package com.teldavex.converter.liverate.exchange;

public class BR {
  public static final int _all = 0;
}
