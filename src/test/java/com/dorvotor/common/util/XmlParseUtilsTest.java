/*
 * Checks that XmlParseUtils.getObjectFromXml fills an Order bean from XML through a rules
 * resource, given either an input stream or a file path. It also checks that a missing file or
 * malformed XML returns null instead of throwing. The TemporaryFolder rule gives each test its own
 * fresh directory, so the written order.xml and the missing file never leak between runs.
 */
package com.dorvotor.common.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class XmlParseUtilsTest {

    private static final String RULES = "/xml/order-rules.xml";

    /**
     * The id is an attribute and the buyer is a child element, so the rules must map both kinds
     * onto the bean.
     */
    private static final String XML = "<order id=\"7\"><buyer>Li</buyer></order>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void buildsTheObjectFromAStreamOrAFile() throws Exception {
        Order fromStream = XmlParseUtils.getObjectFromXml(RULES, new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)), Order.class);
        assertEquals("7", fromStream.getId());
        assertEquals("Li", fromStream.getBuyer());

        File file = folder.newFile("order.xml");
        Files.write(file.toPath(), XML.getBytes(StandardCharsets.UTF_8));
        assertEquals("Li", XmlParseUtils.getObjectFromXml(RULES, file.getPath(), Order.class).getBuyer());
    }

    @Test
    public void unreadableInputGivesNull() {
        // The path points inside the temporary root but no file was created there, so reading it
        // fails.
        assertNull(XmlParseUtils.getObjectFromXml(RULES, new File(folder.getRoot(), "missing.xml").getPath(), Order.class));
        // The root element is never closed, so this document is malformed.
        assertNull(XmlParseUtils.getObjectFromXml(RULES, new ByteArrayInputStream("<order>".getBytes(StandardCharsets.UTF_8)), Order.class));
    }

    public static class Order {

        private String id;

        private String buyer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuyer() {
            return buyer;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }
    }
}
