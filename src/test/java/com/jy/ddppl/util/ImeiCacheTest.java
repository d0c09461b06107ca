/*
 * Checks that ImeiCache starts with no file, then keeps only the last saved value.
 */
package com.jy.ddppl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImeiCacheTest {

    @Test
    public void savedImeiIsReadBackAndReplaced() {
        ImeiCache cache = ImeiCache.getInstance();
        assertFalse(cache.hasImeiFile());
        assertEquals("", cache.readImei());

        cache.saveImei("old-imei-value");
        // The second save replaces the first rather than appending, and the value is stored
        // wrapped as a JSON object under "imei".
        cache.saveImei("86");

        assertTrue(cache.hasImeiFile());
        assertEquals("{\"imei\":\"86\"}", cache.readImei());
    }
}
