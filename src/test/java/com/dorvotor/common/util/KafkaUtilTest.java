/*
 * Points the message client at a temporary folder through the mq.client.dir property and publishes
 * two messages to one topic. It expects them back, in publish order, as lines of a file named
 * after the topic.
 */
package com.dorvotor.common.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class KafkaUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void publishedMessagesCanBeReadBackFromTheTopic() throws Exception {
        System.setProperty("mq.client.dir", folder.getRoot().getPath());
        try {
            KafkaUtil.putDataToKafka("ERP_PUSH_OMS", "{\"orderId\":1}");
            KafkaUtil.putDataToKafka("ERP_PUSH_OMS", "{\"orderId\":2}");
        } finally {
            // Clearing the property in finally keeps later code from writing into this folder.
            System.clearProperty("mq.client.dir");
        }
        assertEquals(Arrays.asList("{\"orderId\":1}", "{\"orderId\":2}"),
                Files.readAllLines(new File(folder.getRoot(), "ERP_PUSH_OMS").toPath(), StandardCharsets.UTF_8));
    }
}
