/*
 * Static logging entry points, one per level, each taking a tag and a message.
 */
package app.log;

public class EventLogger {
    public static void logDebug(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }
}
