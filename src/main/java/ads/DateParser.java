/*
 * Formats times as text in one fixed time zone and parses "HH:mm dd/MM/yyyy" text into a Date,
 * creating a new formatter on each call.
 */
package ads;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateParser {
    public static String today() {
        return formatTime(new Date().getTime(), "yyyy-MM-dd");
    }

    public static String formatTime(long the_time, String format) {
        Date date = new Date(the_time);

        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        // Output is in Asia/Ho_Chi_Minh time, whatever the device's own zone.
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));

        return formatter.format(date);
    }

    public static Date parseTime(String time) {
        // Parsing uses the device's default zone, unlike formatTime; text that does not match the
        // pattern returns null.
        DateFormat formatter = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.US);
        try {
            return formatter.parse(time);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
