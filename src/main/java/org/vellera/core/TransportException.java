package org.vellera.core;

/**
 * Thrown by a {@link SOAPTransport} when a message cannot be sent or its response read.
 */
public class TransportException extends Exception {

    /**
     * The only constructor, taking the underlying failure as cause.
     */
    public TransportException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
