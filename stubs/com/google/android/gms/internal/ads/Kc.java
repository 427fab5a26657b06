// Stands in for the Google Mobile Ads SDK's internal loaded full-screen ad (renamed Kc) that Il
// hands on to Kl; this stand-in never loads one.
package com.google.android.gms.internal.ads;

public class Kc {
}
