/*
 * Decrypts part of a byte buffer; the AES implementation works in place and returns len.
 */
package app.zip.crypto;

import net.lingala.zip4j.exception.ZipException;

public interface Decryptor {
   int decrypt(byte[] buffer, int offset, int len) throws ZipException;
}
