/*
 * Checks the three outcomes of isNumOrEmail: all digits give "P", a dotted-domain address gives
 * "E", and text with a space gives null.
 */
package com.fenlenex.framework.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class RegexUtilTest {

    @Test
    void tellsNumberFromEmail() {
        assertEquals("P", RegexUtil.isNumOrEmail("13800138000"));
        assertEquals("E", RegexUtil.isNumOrEmail("li.lei@example.com"));
        assertNull(RegexUtil.isNumOrEmail("li lei"));
    }
}
