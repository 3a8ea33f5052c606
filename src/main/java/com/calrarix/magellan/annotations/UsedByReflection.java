package com.calrarix.magellan.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks members reached only through reflection, so that tooling and readers do not treat them as
 * unused.
 */
@Target({ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface UsedByReflection {
  String value() default "";  // Explanation for why this stuff is used by reflection.
}
