/*
 * Static checks and helpers for ad measurement sessions. The assert methods throw
 * IllegalArgumentException for missing arguments and IllegalStateException for wrong session
 * states. getObstructionReason names why a view cannot be seen, and injectScript wraps a script in
 * a tag and places it into HTML at the first tag HtmlScriptInjector accepts, passing it the ranges
 * of the HTML comments.
 */
package app.omid;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.util.MessageBuilder;

import omid.HtmlScriptInjector;
import omid.adsession.ImpressionOwner;
import omid.adsession.SessionConfiguration;
import omid.adsession.TrackedAdSession;

import java.util.ArrayList;

public final class AdSessionValidator {

  public static void assertNotNull(Object obj, String message) {
    if (obj == null) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void assertNotEmpty(String str, String message) {

    if (TextUtils.isEmpty(str)) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void assertNotFinished(TrackedAdSession adSession) {
    if (adSession.finished) {
      throw new IllegalStateException("AdSession is finished");
    }
  }

  /**
   * A started session must also be unfinished; the started check runs first, so a session that is
   * neither started nor unfinished reports not started.
   */
  public static void assertStarted(TrackedAdSession adSession) {
    if (!adSession.started) {
      throw new IllegalStateException("AdSession is not started");
    }

    assertNotFinished(adSession);
  }

  public static void logError(String message, Exception e) {
    Log.e("OMIDLIB", message, e);
  }

  /**
   * Checks attachment, then visibility, then alpha, returning the first failing reason; null means
   * none of these hide the view. A partly transparent view, such as alpha 0.5, passes.
   */
  public static String getObstructionReason(View view) {

    if (!view.isAttachedToWindow()) {
      return "notAttached";
    }

    switch (view.getVisibility()) {
      case View.VISIBLE:
        break;
      case View.GONE:
        return "viewGone";
      case View.INVISIBLE:
        return "viewInvisible";
      default:
        return "viewNotVisible";
    }

    if (view.getAlpha() == 0) {
      return "viewAlphaZero";
    }

    return null;
  }

  /**
   * Throws unless the session's impression owner is NATIVE.
   */
  public static void assertImpressionAllowed(TrackedAdSession adSession) {
    SessionConfiguration config = adSession.configuration;
    boolean isFromImpressionExpectedWebAgent = ImpressionOwner.NATIVE == config.impressionOwner;

    if (!isFromImpressionExpectedWebAgent) {
      throw new IllegalStateException(
          "Impression event is not expected from the Native AdSession");
    }
  }

  public static String injectScript(String script, String contentHtml) {
    String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
    assertNotEmpty(contentHtml, "HTML is null or empty");

    // Collect the [start, end] ranges of the HTML comments in the content
    ArrayList<int[]> commentRanges = new ArrayList<>();
    int length = contentHtml.length();
    int position = 0;
    // Scans for comments left to right. Example: for a<!--b-->c the range is [1, 6], the start
    // indexes of the opening and closing markers, and scanning resumes at 9, just past the closing
    // marker.
    while (position < length) {
      int commentStart = contentHtml.indexOf("<!--", position);
      if (commentStart >= 0) {
        int commentEnd = contentHtml.indexOf("-->", commentStart);
        int[] range = new int[2];
        if (commentEnd >= 0) {
          range[0] = commentStart;
          range[1] = commentEnd;
          commentRanges.add(range);
          position = commentEnd + 3;
          continue;
        }
        // An unclosed comment runs to the end of the content, and position then jumps to length so
        // the loop stops.
        range[0] = commentStart;
        range[1] = length;
        commentRanges.add(range);
      }
      position = length;
    }
    int[][] ranges = commentRanges.toArray(new int[0][2]);

    int contentLength = contentHtml.length();
    // Capacity is the tag plus the content plus 16 spare chars, since a successful injection adds
    // the tag to the content.
    int capacity = scriptTag.length() + contentLength + 16;
    StringBuilder builder = new StringBuilder(capacity);
    // Insertion points are tried in a fixed order: after the head open tag, before head close,
    // after body open, before body close, after html open, before html close, then before the
    // document end. The first call returning true leaves the result in builder; if all return
    // false, the tag is simply put before the whole content.
    return HtmlScriptInjector.injectAfterMatch(contentHtml, builder, HtmlScriptInjector.HEAD_OPEN_TAG, scriptTag, ranges)
        || HtmlScriptInjector.injectBeforeMatch(contentHtml, builder, HtmlScriptInjector.HEAD_CLOSE_TAG, scriptTag, ranges)
        || HtmlScriptInjector.injectAfterMatch(contentHtml, builder, HtmlScriptInjector.BODY_OPEN_TAG, scriptTag, ranges)
        || HtmlScriptInjector.injectBeforeMatch(contentHtml, builder, HtmlScriptInjector.BODY_CLOSE_TAG, scriptTag, ranges)
        || HtmlScriptInjector.injectAfterMatch(contentHtml, builder, HtmlScriptInjector.HTML_OPEN_TAG, scriptTag, ranges)
        || HtmlScriptInjector.injectBeforeMatch(contentHtml, builder, HtmlScriptInjector.HTML_CLOSE_TAG, scriptTag, ranges)
        || HtmlScriptInjector.injectBeforeMatch(contentHtml, builder, HtmlScriptInjector.DOCUMENT_END, scriptTag, ranges)
        ? builder.toString() : MessageBuilder.concat(scriptTag, contentHtml);
  }
}
