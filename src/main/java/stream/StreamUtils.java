/*
 * Reads a stream as UTF-8 text, line by line, and hands each line without its terminator to a
 * callback.
 */
package stream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import callback.ValueListener;

public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Hands each UTF-8 line of the stream to the callback, then closes the stream.
     */
    public static void copy(InputStream in, ValueListener callback) throws IOException {
        // Try-with-resources closes the reader, and with it the stream, even when a read or the
        // callback throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                callback.onValue(line);
            }
        }
    }
}
