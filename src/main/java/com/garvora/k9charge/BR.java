package com.garvora.k9charge;

/**
 * Holds data-binding resource ids; _all is the id 0 used for all bindings.
 */
public class BR {
  public static final int _all = 0;
}
