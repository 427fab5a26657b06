// Stands in for the analytics SDK's dynamite measurement service (Firebase Analytics is not
// served).
package com.google.android.gms.measurement.internal

class AppMeasurementDynamiteService
