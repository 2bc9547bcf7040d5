// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

/** Holds the SDK's client. */
public class mj2 {
    public static final mj2 j = new mj2();

    public final aj2 b = new aj2();
}
