/*
 * Parses the text resource into a key-to-value table on the first get call and answers every later
 * call from that table; each line splits at its first '=' and both sides are trimmed.
 */
package com.am.activity.tools;

import com.am.game.gsound.R;

import java.io.IOException;
import java.util.Hashtable;

/**
 * The texts of R.PATH_TO_TEXT_RESOURCES, lines of KEY=value, read once.
 */
public class L10n {

    private static Hashtable strings;

    /**
     * A missing key gives the key itself.
     */
    public static String get(String key) {
        // A failed read still leaves the table set but empty, so the read is never retried and
        // every key then comes back as itself.
        if (strings == null) {
            strings = new Hashtable();
            try {
                String text = TextReader.getInstance().readTextToString(R.PATH_TO_TEXT_RESOURCES);
                int start = 0;
                while (start < text.length()) {
                    int end = text.indexOf('\n', start);
                    if (end < 0) {
                        end = text.length();
                    }
                    String line = text.substring(start, end);
                    int equals = line.indexOf('=');
                    // Lines with no '=' or starting with '=' are skipped; a value keeps any later
                    // '=', so a=b=c maps a to b=c.
                    if (equals > 0) {
                        strings.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                    }
                    start = end + 1;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String value = (String) strings.get(key);
        return value == null ? key : value;
    }
}
