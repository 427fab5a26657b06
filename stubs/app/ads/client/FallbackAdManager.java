// Stands in for the Google Mobile Ads SDK's fallback ad manager, which the loaders copied into
// app.ads.client return when no ad manager can be created: it shows nothing.
package app.ads.client;

public final class FallbackAdManager {
}
