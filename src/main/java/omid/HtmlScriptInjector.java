package omid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts a script tag into HTML next to the first match of a pattern that lies outside the given
 * comment ranges.
 */
public final class HtmlScriptInjector {

  public static final Pattern HEAD_OPEN_TAG = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  public static final Pattern HEAD_CLOSE_TAG = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
  public static final Pattern BODY_OPEN_TAG = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  public static final Pattern BODY_CLOSE_TAG = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
  public static final Pattern HTML_OPEN_TAG = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  public static final Pattern HTML_CLOSE_TAG = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
  /** Matches the empty string at the end of the content. */
  public static final Pattern DOCUMENT_END = Pattern.compile("\\z");

  private HtmlScriptInjector() {}

  /** Injects the script right after the first match outside comments; returns whether it did. */
  public static boolean injectAfterMatch(String html, StringBuilder builder, Pattern pattern, String script, int[][] commentRanges) {
    Matcher matcher = findOutsideComments(html, pattern, commentRanges);
    // The index is matcher.end(), e.g. for "<html><head>" the head tag ends at 12, so the script
    // goes there.
    return matcher != null && inject(html, builder, matcher.end(), script);
  }

  /** Injects the script right before the first match outside comments; returns whether it did. */
  public static boolean injectBeforeMatch(String html, StringBuilder builder, Pattern pattern, String script, int[][] commentRanges) {
    Matcher matcher = findOutsideComments(html, pattern, commentRanges);
    // The index is matcher.start(), so the script lands just before the tag, e.g. before </body>.
    return matcher != null && inject(html, builder, matcher.start(), script);
  }

  private static Matcher findOutsideComments(String html, Pattern pattern, int[][] commentRanges) {
    Matcher matcher = pattern.matcher(html);
    // Searches past matches inside comments; the first one outside wins, or null if none.
    while (matcher.find()) {
      if (!insideComment(matcher.start(), commentRanges)) {
        return matcher;
      }
    }
    return null;
  }

  private static boolean insideComment(int index, int[][] commentRanges) {
    for (int[] range : commentRanges) {
      // Both ends are inclusive: a match starting exactly at range[1] counts as inside.
      if (index >= range[0] && index <= range[1]) {
        return true;
      }
    }
    return false;
  }

  private static boolean inject(String html, StringBuilder builder, int index, String script) {
    // builder is appended to, not cleared; pass an empty one to get only the new HTML.
    builder.append(html, 0, index).append(script).append(html, index, html.length());
    // Always true; the boolean results depend only on whether a match was found.
    return true;
  }
}
