// Stands in for kotlinx.serialization's SerialDescriptorForNullable (the library is not on the class
// path): the nullable form of a descriptor, which wraps the original one.
package wrappers

import descriptors.JsonPathKey

class Wrapper(@JvmField val inner: JsonPathKey) : JsonPathKey by inner
