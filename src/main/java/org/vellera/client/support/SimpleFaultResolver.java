package org.vellera.client.support;

import org.vellera.client.FaultResolver;
import org.vellera.core.SOAPFault;
import org.vellera.core.SOAPFaultException;

/**
 * Simple resolver that returns the exception converted from the SOAPFault object if it is present.
 * Otherwise a generic SOAPFaultException wrapping the fault is returned.
 */
public class SimpleFaultResolver implements FaultResolver {
    public Exception resolveFault(SOAPFault fault) {
        // The fault's own exception is preferred; a generic SOAPFaultException wrapping the fault
        // is returned only when toException gives null.
        Exception ex = fault.toException();
        return ex == null ? new SOAPFaultException(fault) : ex;
    }
}
