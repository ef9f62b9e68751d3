/*
 * Converts values to a requested class through registered converters, passing null and
 * already-assignable values through unchanged.
 */
package com.lanvivan.rql.querydsl.resolvers.converters;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public class TypeConverters {
    private static final UnaryOperator<Object> IDENTITY = UnaryOperator.identity();

    private final Map<Class<?>, Function<Object, ?>> converters = new HashMap<>();

    public <F, T> void register(Class<T> targetClass, Function<F, T> converter) {
        // Registering the same target class again replaces its converter; the unchecked cast means
        // an input-type mismatch only fails when the converter is applied.
        converters.put(targetClass, (Function<Object, ?>) converter);
    }

    public Object convertTo(Class<?> targetClass, Object value) {
        if (null == value || targetClass.isAssignableFrom(value.getClass())) {
            return value;
        }

        // Lookup matches the exact target class only, not its supertypes.
        return getConverter(targetClass).apply(value);
    }

    // Types without a registered converter fall back to passing the value through unchanged
    private Function<Object, Object> getConverter(Class<?> clazz) {
        return (Function) converters.getOrDefault(clazz, IDENTITY);
    }
}
