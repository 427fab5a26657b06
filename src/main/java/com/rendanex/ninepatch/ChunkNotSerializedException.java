/*
 * Unchecked exception with only the default, message-less constructor.
 */
package com.rendanex.ninepatch;

public class ChunkNotSerializedException extends RuntimeException {
}
