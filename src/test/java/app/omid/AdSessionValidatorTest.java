/*
 * Checks three static helpers of AdSessionValidator. They cover script injection into HTML,
 * session-state guards that throw IllegalStateException, and the reason string given for a view a
 * viewer cannot see. Every check compares exact strings, so the message texts are part of what is
 * asserted.
 */
package app.omid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import omid.adsession.ImpressionOwner;
import omid.adsession.SessionConfiguration;
import omid.adsession.TrackedAdSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSessionValidatorTest {

  /**
   * The wrapped form that injectScript produces for the script body "s()".
   */
  private static final String S = "<script type=\"text/javascript\">s()</script>";

  @Test
  public void injectsScriptAfterTheFirstTagOutsideComments() {
    // A HEAD tag wins over the html tag before it, matched case-insensitively and with its
    // attributes. The second case shows "<header>" is not taken for head, so the script goes after
    // body. With no head, body or html tag, as in "<p>x</p>", the script is appended at the end.
    assertEquals("<html><HEAD lang=\"en\">" + S + "</HEAD><body></body></html>",
        AdSessionValidator.injectScript("s()", "<html><HEAD lang=\"en\"></HEAD><body></body></html>"));
    assertEquals("<header></header><body>" + S + "x</body>",
        AdSessionValidator.injectScript("s()", "<header></header><body>x</body>"));
    assertEquals("<html>" + S + "x</html>", AdSessionValidator.injectScript("s()", "<html>x</html>"));
    assertEquals("<p>x</p>" + S, AdSessionValidator.injectScript("s()", "<p>x</p>"));
    // Tags inside comments are skipped; an unclosed comment runs to the end, so the script goes first.
    assertEquals("<!--<head>--><body>" + S + "</body>",
        AdSessionValidator.injectScript("s()", "<!--<head>--><body></body>"));
    assertEquals(S + "x<!--<body>", AdSessionValidator.injectScript("s()", "x<!--<body>"));
    // Empty HTML throws IllegalArgumentException with a fixed message.
    try {
      AdSessionValidator.injectScript("s()", "");
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("HTML is null or empty", expected.getMessage());
    }
  }

  @Test
  public void checksSessionState() {
    // Trace: a session that is finished but not started fails on "not started" first, and one that
    // is started and finished fails on "finished". A started, unfinished session configured with
    // ImpressionOwner.NATIVE passes both checks, while a null impression owner rejects
    // impressions.
    TrackedAdSession session = new TrackedAdSession(new SessionConfiguration(ImpressionOwner.NATIVE));
    session.finished = true;
    assertIllegalState("AdSession is not started", () -> AdSessionValidator.assertStarted(session));
    session.started = true;
    assertIllegalState("AdSession is finished", () -> AdSessionValidator.assertStarted(session));
    session.finished = false;
    AdSessionValidator.assertStarted(session);
    AdSessionValidator.assertImpressionAllowed(session);
    assertIllegalState("Impression event is not expected from the Native AdSession",
        () -> AdSessionValidator.assertImpressionAllowed(new TrackedAdSession(new SessionConfiguration(null))));
  }

  @Test
  public void reportsObstructionReason() {
    // An unattached view reports notAttached, and an attached, visible, opaque view gives null.
    // Alpha is still zero when visibility changes, so INVISIBLE and GONE take precedence over
    // viewAlphaZero.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View view = new View(activity);
    assertEquals("notAttached", AdSessionValidator.getObstructionReason(view));
    activity.setContentView(view);
    assertNull(AdSessionValidator.getObstructionReason(view));
    view.setAlpha(0);
    assertEquals("viewAlphaZero", AdSessionValidator.getObstructionReason(view));
    view.setVisibility(View.INVISIBLE);
    assertEquals("viewInvisible", AdSessionValidator.getObstructionReason(view));
    view.setVisibility(View.GONE);
    assertEquals("viewGone", AdSessionValidator.getObstructionReason(view));
  }

  /**
   * Asserts that check throws IllegalStateException with exactly this message. The AssertionError
   * from fail is not caught here, so a check that does not throw fails the test.
   */
  private static void assertIllegalState(String message, Runnable check) {
    try {
      check.run();
      fail(message);
    } catch (IllegalStateException expected) {
      assertEquals(message, expected.getMessage());
    }
  }
}
