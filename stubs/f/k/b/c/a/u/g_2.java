// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a.u;

/** UnifiedNativeAd: a() destroys it, b() to h() are advertiser, body, call to action, headline, price, stars, store. */
public abstract class g_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public interface a {
        void onUnifiedNativeAdLoaded(g_2 ad);
    }
}
