package org.vellera.client;

/**
 * Thrown by a service proxy when a call cannot be made or its response cannot be read. Unchecked,
 * since it leaves through service interface methods that do not declare it.
 */
public class ProxyException extends RuntimeException {

    public ProxyException(String msg) {
        super(msg);
    }

    /**
     * Keeps the failure that stopped the call as the cause.
     */
    public ProxyException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
