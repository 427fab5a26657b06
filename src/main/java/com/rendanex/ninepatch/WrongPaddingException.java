/*
 * Unchecked exception, built with or without a detail message.
 */
package com.rendanex.ninepatch;

public class WrongPaddingException extends RuntimeException {
    public WrongPaddingException() {
    }

    public WrongPaddingException(String message) {
        super(message);
    }
}
