/*
 * Stand-in for the maker's MQ client, which can't be had here, and for its broker: each
 * published message is appended as one line to a file named after the topic, in the folder
 * that the system property "mq.client.dir" names (by default dorvotor-mq under java.io.tmpdir).
 */
package com.dorvotor.mq.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

public class MQProducerClient {

    public void pubish(String topic, List<String> messages, Object callback) {
        Path folder = Paths.get(System.getProperty("mq.client.dir",
                Paths.get(System.getProperty("java.io.tmpdir"), "dorvotor-mq").toString()));
        try {
            Files.createDirectories(folder);
            Files.write(folder.resolve(topic), messages, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
