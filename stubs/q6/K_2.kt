// Stands in for Firebase Sessions' session event (its classes are internal to that library): the
// event that g0.g_2's datatransport transformer turns into bytes.
package q6

class K_2(@JvmField val eventType: String, @JvmField val sessionId: String)
