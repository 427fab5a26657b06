// Stands in for kotlinx.serialization's StructureKind values that the copied JsonPath tells apart.
package descriptors

enum class PathKeyKind { CLASS, LIST, MAP, OBJECT }
