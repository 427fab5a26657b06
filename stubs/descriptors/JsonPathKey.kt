// Stands in for kotlinx.serialization's SerialDescriptor as the copied JsonPath (TaskCompletion
// kind 4) reads it (the library is not on the class path): its kind and element names.
package descriptors

interface JsonPathKey {
    fun kind(): PathKeyKind

    fun elementName(index: Int): String
}
