// Stands in for an internal class of the Google Mobile Ads SDK, renamed Me: the flag table whose
// J0 field app.settings.FlagUpdater reads before writing a visibility message.
package com.google.android.gms.internal.ads;

public final class Me {
    public static int J0;
}
