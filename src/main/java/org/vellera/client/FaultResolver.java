/*
 * Maps a SOAP fault from a response to the exception the proxy throws.
 */
package org.vellera.client;

import org.vellera.core.SOAPFault;

public interface FaultResolver {
    Exception resolveFault(SOAPFault fault);
}
