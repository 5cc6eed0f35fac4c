/*
 * Publishes one JSON string to a message topic through a single producer client that the whole
 * class shares and creates when the class loads.
 */
package com.dorvotor.common.util;

import com.dorvotor.mq.client.MQProducerClient;

import java.util.ArrayList;
import java.util.List;

public class KafkaUtil {

    public static final MQProducerClient mqProducerClient = new MQProducerClient();

    public static void putDataToKafka(String topicKey, String jsonData) {

        List<String> messages = new ArrayList<String>();
        messages.add(jsonData);

        // The payload is wrapped in a one-element list because the publish call takes a list of
        // messages.
        mqProducerClient.pubish(topicKey, messages, null);

    }

}
