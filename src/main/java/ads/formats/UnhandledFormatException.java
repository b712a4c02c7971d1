/*
 * Checked exception whose message names the input format that had no handler; a null format
 * appears as "null".
 */
package ads.formats;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(InputFormat format) {
        super("Unhandled input format: ".concat(String.valueOf(format)));
    }
}
