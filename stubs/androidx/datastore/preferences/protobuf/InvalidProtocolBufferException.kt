// Stands in for the protobuf parse error that androidx datastore-preferences repackages (the
// library is not on the class path); ContactHelpers.decodeBytes declares it.
package androidx.datastore.preferences.protobuf

import java.io.IOException

class InvalidProtocolBufferException(message: String) : IOException(message)
