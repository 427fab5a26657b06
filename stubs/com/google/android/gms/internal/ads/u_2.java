// Stands in for an internal class of the Google Mobile Ads SDK (renamed u_2): the settings source
// that app.base2.DialogBuilder's context form keeps; it carries nothing the app reads.
package com.google.android.gms.internal.ads;

public class u_2 {
}
