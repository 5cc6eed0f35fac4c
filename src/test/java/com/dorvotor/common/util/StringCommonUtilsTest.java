/*
 * Checks JSON writing and reading through StringCommonUtils. A nested map serialises to compact
 * JSON and reads back through a type reference into typed maps and lists. Malformed input gives
 * null instead of throwing. The test also captures what main prints.
 */
package com.dorvotor.common.util;

import com.dorvotor.common.constants.YksConstant;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StringCommonUtilsTest {

    @Test
    public void writesAndReadsJson() {
        Map<String, Object> row = Collections.<String, Object>singletonMap("skuCode", "SKU-1");
        String json = StringCommonUtils.toJSONString(Collections.singletonMap("rows", Collections.singletonList(row)));
        assertEquals("{\"rows\":[{\"skuCode\":\"SKU-1\"}]}", json);

        Map<String, List<Map<String, Object>>> read = StringCommonUtils.jsonToObj(json, YksConstant.JsonTypeReference.MAP_LIST_MAP);
        assertEquals("SKU-1", read.get("rows").get(0).get("skuCode"));
        // Malformed input returns null rather than throwing.
        assertNull(StringCommonUtils.jsonToObj("{bad", YksConstant.JsonTypeReference.MAP));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            StringCommonUtils.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Runs of whitespace are collapsed to single spaces before comparing, so line breaks
        // between the printed values do not matter.
        assertEquals("33333 33333 33333 33333", printed.toString().trim().replaceAll("\\s+", " "));
    }
}
