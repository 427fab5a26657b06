// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed Du: its immutable list type.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class Du extends AbstractList<Object> {
}
