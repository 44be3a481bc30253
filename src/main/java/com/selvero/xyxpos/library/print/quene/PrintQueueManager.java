package com.selvero.xyxpos.library.print.quene;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

/**
 * FIFO of slip texts waiting for the printer. Slips go to the consumer (the print service) as soon
 * as one is set; until then they are kept in order.
 */
public class PrintQueueManager {
    private static PrintQueueManager instance;

    private final Queue<String> slips = new ArrayDeque<>();
    private Consumer<String> consumer;

    private PrintQueueManager() {
    }

    public static synchronized PrintQueueManager getInstance() {
        if (instance == null) {
            instance = new PrintQueueManager();
        }
        return instance;
    }

    /**
     * Queues one slip and hands it on at once when a consumer is set.
     */
    public synchronized void add(String slip) {
        slips.add(slip);
        drain();
    }

    /**
     * Sets the consumer that prints the slips (null stops handing them on). Kept slips go out now.
     */
    public synchronized void setConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
        drain();
    }

    private void drain() {
        while (consumer != null && !slips.isEmpty()) {
            consumer.accept(slips.poll());
        }
    }
}
