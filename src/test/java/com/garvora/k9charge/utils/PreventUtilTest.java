/*
 * Checks that div and divide100 divide by 100: div returns text, with 500 giving "5" and no ".0",
 * and divide100 returns a float.
 */
package com.garvora.k9charge.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PreventUtilTest {

    @Test
    public void fenBecomeYuanWithTheirFraction() {
        assertEquals("2.5", PreventUtil.div(250));
        assertEquals("5", PreventUtil.div(500));
        assertEquals(2.5f, PreventUtil.divide100(250), 0f);
    }
}
