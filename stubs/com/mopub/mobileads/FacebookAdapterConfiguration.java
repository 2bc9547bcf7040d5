// Stand-in for the MoPub SDK (not served): initialising completes; requests answer no fill unless a
// test sets MoPub.fill; a filled ad names its ad unit and reports its events to the given listeners.
package com.mopub.mobileads;

/** Names the Audience Network adapter in the SDK configuration. */
public class FacebookAdapterConfiguration {
}
