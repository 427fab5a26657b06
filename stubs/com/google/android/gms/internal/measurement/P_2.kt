// Stands in for the analytics SDK's internal dynamite listener (renamed P_2; Firebase Analytics is
// not served).
package com.google.android.gms.internal.measurement

class P_2
