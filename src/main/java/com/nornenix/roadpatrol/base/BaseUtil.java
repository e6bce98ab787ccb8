package com.nornenix.roadpatrol.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseUtil {

    /**
     * The index-th type argument of obj's generic superclass, or null when the superclass is not
     * parameterized or that argument is not a plain class.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getSuperGenericClass(Object obj, int index) {
        Type type = obj.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length && args[index] instanceof Class) {
                return (Class<T>) args[index];
            }
        }
        return null;
    }
}
