package com.selvero.xyxpos.library.base;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a subclass's view binding through the binding class's static inflate method. The binding
 * class is the ViewBinding type argument of the first generic superclass that names one.
 */
final class BindingUtil {

    private BindingUtil() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> ownerClass, Class<?>[] parameterTypes, Object... args) {
        try {
            return (VB) bindingClass(ownerClass).getMethod("inflate", parameterTypes).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the view binding of " + ownerClass.getName(), e);
        }
    }

    private static Class<?> bindingClass(Class<?> ownerClass) {
        for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + ownerClass.getName());
    }
}
