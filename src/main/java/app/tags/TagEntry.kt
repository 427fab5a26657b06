/*
 * Immutable pair of a tag name and an optional value.
 */
package app.tags

class TagEntry(val tag: String, val value: String?)
