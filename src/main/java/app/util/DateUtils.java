/*
 * Parses a date string with a SimpleDateFormat built from the given pattern.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    /**
     * Throws only when either argument is null. A string that does not match the pattern returns
     * null without an exception, so callers have to check the result.
     */
    public static Date parseDate(String dateStr, String template) throws Exception {

            if (dateStr == null || template == null) {
                throw new Exception("\u6570\u636e\u7c7b\u578b\u5f02\u5e38"+dateStr+"|"+template);
            }

        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(template);
        Date d=null;

            try {
                d=simpleDateFormat.parse(dateStr);
            } catch (Exception ex) {

            }

        return d;


    }
}
