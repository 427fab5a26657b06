// Stands in for the Mobile Ads SDK's bundled ExoPlayer ExtractorInput (renamed O_2): A reads fully.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface O_2 {
    boolean A(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
