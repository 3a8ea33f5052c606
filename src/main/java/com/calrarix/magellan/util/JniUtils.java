/*
 * Loads the tokyostudionative library so native methods elsewhere can link.
 */
package com.calrarix.magellan.util;

public class JniUtils {

  public static void initialize() {
    System.loadLibrary("tokyostudionative");
  }

}
