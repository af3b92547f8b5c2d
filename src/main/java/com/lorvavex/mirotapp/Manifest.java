/*
 * Exposes one permission name string as a constant in a nested permission class.
 */
package com.lorvavex.mirotapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lorvavex.mirotapp.permission.C2D_MESSAGE";
    public permission() {
    }
  }
  public Manifest() {
  }
}
