/*
 * Callback that accepts one value and returns nothing.
 */
package com.calrarix.magellan.util;

public interface Consumer<T> {

  public void accept(T obj);

}
