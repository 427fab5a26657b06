// Stands in for the analytics SDK's event-listener wrapper (Firebase Analytics is not served).
package com.google.android.gms.internal.measurement

import events.EventListener

class i0_2(@JvmField val listener: EventListener)
