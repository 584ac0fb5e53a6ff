/*
 * Walks a class's own fields, then each superclass's, stopping before Object and skipping
 * synthetic fields, and hands every field that passes an optional filter to a callback. It also
 * has helpers to open a field to reflection and read its value.
 */
package com.zenvavik.opensdk.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Field reflection helpers. Checked reflection errors are rethrown unchecked.
 */
public class ReflectionUtils {

    /**
     * Called for each field that doWithFields visits.
     */
    public interface FieldCallback {
        void doWith(Field field);
    }

    /**
     * Chooses the fields that doWithFields hands to its callback.
     */
    public interface FieldFilter {
        boolean matches(Field field);
    }

    public static void doWithFields(Class<?> clazz, FieldCallback fc) {
        // With a null filter, every non-synthetic field is visited.
        doWithFields(clazz, fc, null);
    }

    /**
     * Visits the declared fields of clazz, then those of each superclass up to Object.
     */
    public static void doWithFields(Class<?> clazz, FieldCallback fc, FieldFilter ff) {
        // Subclass fields come first. A superclass field hidden by one of the same name is still
        // visited.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isSynthetic() || (ff != null && !ff.matches(field))) {
                    continue;
                }
                fc.doWith(field);
            }
        }
    }

    public static void makeAccessible(Field field) {
        // setAccessible is called only when needed; a non-final public field of a public class is
        // left as it is.
        if (!Modifier.isPublic(field.getModifiers())
                || !Modifier.isPublic(field.getDeclaringClass().getModifiers())
                || Modifier.isFinal(field.getModifiers())) {
            field.setAccessible(true);
        }
    }

    public static Object getField(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            // Wraps the checked exception so callbacks can read fields without a throws clause.
            throw new IllegalStateException("Could not access field " + field.getName(), e);
        }
    }
}
