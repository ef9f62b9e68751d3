/*
 * Unit tests pinning TypeConverters behavior: the latest registration for a class wins, null and
 * values already of the target type pass through unconverted, and a converter handed the wrong
 * input type throws ClassCastException.
 */
package com.lanvivan.rql.querydsl.resolvers.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TypeConvertersTest {
    /**
     * JUnit builds a new test object for each test method, so registrations made here never carry
     * over between tests.
     */
    private final TypeConverters converters = new TypeConverters();

    @Test
    public void convertsWithTheLatestRegisteredConverter() {
        converters.register(Integer.class, (String s) -> 0);
        converters.register(Integer.class, (String s) -> Integer.valueOf(s));
        assertEquals(42, converters.convertTo(Integer.class, "42"));
    }

    @Test
    public void passesThroughNullInstancesAndUnregisteredClasses() {
        // The converter throws if called, proving the three passthrough cases below never invoke
        // it.
        converters.register(Number.class, v -> { throw new AssertionError("called"); });
        Long value = 7L;
        assertSame(null, converters.convertTo(Number.class, null));
        assertSame(value, converters.convertTo(Number.class, value));
        assertSame(value, converters.convertTo(String.class, value));
    }

    @Test(expected = ClassCastException.class)
    public void converterGivenWrongTypeFails() {
        converters.register(Integer.class, (String s) -> s.length());
        // 3.5 boxes to a Double, which the String-typed lambda cannot accept, so the call fails
        // before length runs.
        converters.convertTo(Integer.class, 3.5);
    }
}
