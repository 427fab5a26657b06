// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed eG: one track's info (renderer, group, index, parameters, support flags).
package com.google.android.gms.internal.ads;

public final class eG {
    public final int rendererIndex;
    public final P9_2 group;
    public final int trackIndex;
    public final iG parameters;
    public final int support;
    public final boolean flag;
    public final dG definition;

    public eG(int rendererIndex, P9_2 group, int trackIndex, iG parameters, int support, boolean flag, dG definition) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.flag = flag;
        this.definition = definition;
    }
}
