/*
 * A checked exception with a protected no-argument constructor, so only subclasses and
 * same-package code can create one without a message.
 */
package org.vellera.core;

/**
 * Thrown when processing a SOAP message.
 */
public class SOAPException extends Exception {

    protected SOAPException() {
        super();
    }

    public SOAPException(String msg) {
        super(msg);
    }

    public SOAPException(Throwable cause) {
        super(cause);
    }

    public SOAPException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
