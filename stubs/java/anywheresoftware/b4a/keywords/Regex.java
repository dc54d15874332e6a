// Replacement for the B4A runtime's Regex: splitting text on a java.util.regex pattern.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** The parts of text between matches of pattern (trailing empty parts dropped; none for empty text). */
    public static String[] Split(String pattern, String text) {
        if (text.length() == 0)
            return new String[0];
        return Pattern.compile(pattern).split(text);
    }
}
