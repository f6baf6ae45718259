// Stand-in: the script interpreter's argument-count check (play-services-measurement).
package measurement;

import java.util.List;

public final class ArgumentCheck {
    public static void checkCount(String operation, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %d parameters found %d",
                    operation, count, arguments.size()));
        }
    }
}
