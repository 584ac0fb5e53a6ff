/*
 * Checks a class itself, then each of its interfaces depth-first in declared order, then its
 * superclass chain, and returns the first match. An annotation on an interface therefore wins over
 * one on a superclass.
 */
package com.zenvavik.opensdk.util;

import java.lang.annotation.Annotation;

/**
 * Annotation lookup over a type's hierarchy.
 */
public class AnnotationUtils {

    /**
     * Finds the annotation on clazz, its interfaces or its superclasses; null when none has it.
     */
    public static <A extends Annotation> A findAnnotation(Class<?> clazz, Class<A> annotationType) {
        if (clazz == null) {
            return null;
        }
        A annotation = clazz.getAnnotation(annotationType);
        if (annotation != null) {
            return annotation;
        }
        for (Class<?> ifc : clazz.getInterfaces()) {
            annotation = findAnnotation(ifc, annotationType);
            if (annotation != null) {
                return annotation;
            }
        }
        // An interface has no superclass, so its branch ends here on null.
        return findAnnotation(clazz.getSuperclass(), annotationType);
    }
}
