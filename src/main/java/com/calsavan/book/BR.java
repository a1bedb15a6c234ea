/*
 * Holds binding variable ids; only the catch-all id zero exists.
 */
package com.calsavan.book;

public class BR {
  public static final int _all = 0;
}
