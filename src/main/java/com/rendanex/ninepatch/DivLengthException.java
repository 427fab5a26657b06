/*
 * Unchecked exception, built with or without a detail message.
 */
package com.rendanex.ninepatch;

public class DivLengthException extends RuntimeException {
    public DivLengthException() {
    }

    public DivLengthException(String message) {
        super(message);
    }
}
