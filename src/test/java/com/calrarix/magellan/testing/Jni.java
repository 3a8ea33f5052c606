/*
 * Finds a method declared on the target's own class by name and argument count, makes it
 * accessible, and invokes it. InvocationTargetException is unwrapped so callers see the method's
 * own exception. The first match wins, and inherited methods are never searched.
 */
package com.calrarix.magellan.testing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls an entry point as the native game does through JNI, which ignores Java access modifiers.
 */
public final class Jni {
    private Jni() {}

    @SuppressWarnings("unchecked")
    public static <T> T call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return (T) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
