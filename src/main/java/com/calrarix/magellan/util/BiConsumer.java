/*
 * Callback that accepts two values and returns nothing.
 */
package com.calrarix.magellan.util;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
