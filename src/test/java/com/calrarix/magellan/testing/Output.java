package com.calrarix.magellan.testing;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the lines printed to System.out, where the native and Unity stand-ins report the calls
 * they receive, and still prints them.
 */
public final class Output {
    private static final List<String> lines = new ArrayList<>();
    /**
     * Guards capture() so a second call does not wrap the wrapper, which would record every line
     * twice.
     */
    private static boolean capturing;

    private Output() {}

    /** Starts recording; call from @BeforeClass so the application's start is recorded too. */
    public static synchronized void capture() {
        if (capturing) {
            return;
        }
        capturing = true;
        // The stream in place before capture; every byte still goes to it, so test output stays
        // visible.
        PrintStream original = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override public void write(int b) {
                original.write(b);
                // Locks the class, as the synchronized static methods do, so lines() and clear()
                // never see the list half-updated by another printing thread.
                synchronized (Output.class) {
                    // Splits on '\n' only: a trailing line without a newline is never recorded,
                    // and a '\r' stays in its line.
                    if (b == '\n') {
                        lines.add(line.toString(StandardCharsets.UTF_8));
                        line.reset();
                    } else {
                        line.write(b);
                    }
                }
            }
        }, true, StandardCharsets.UTF_8));
    }

    /** The recorded lines that start with the prefix, oldest first. */
    public static synchronized List<String> lines(String prefix) {
        List<String> matching = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith(prefix)) {
                matching.add(line);
            }
        }
        return matching;
    }

    public static synchronized void clear() {
        lines.clear();
    }

    /**
     * Waits up to ten seconds for a line that starts with the prefix, running the main looper's
     * due work meanwhile (tests run on the main thread); returns the line, or null.
     */
    public static String await(String prefix) throws InterruptedException {
        return Device.await(200, () -> {
            List<String> matching = lines(prefix);
            // Oldest match first, so a line left from earlier in the run is found before a newer
            // one.
            return matching.isEmpty() ? null : matching.get(0);
        });
    }
}
