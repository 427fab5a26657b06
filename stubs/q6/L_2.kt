// Stands in for Firebase Sessions' session event encoder (internal to that library): b.q(event)
// writes the event as JSON through the served firebase-encoders-json.
package q6

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

class L_2(private val encoder: DataEncoder) {
    fun q(event: Any): String = encoder.encode(event)

    companion object {
        @JvmField
        val b = L_2(
            JsonDataEncoderBuilder()
                .registerEncoder(K_2::class.java, ObjectEncoder<K_2> { event, context ->
                    context.add("event_type", event.eventType)
                    context.add("session_id", event.sessionId)
                })
                .build()
        )
    }
}
