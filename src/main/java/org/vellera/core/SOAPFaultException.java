/*
 * An unchecked exception that carries a SOAPFault. Each constructor given a message or cause
 * builds a Server fault from it, and the constructors that take a cause also attach that cause as
 * detail.
 */
package org.vellera.core;

/**
 * Used to represent a SOAP Fault as a Java exception.
 */
public class SOAPFaultException extends RuntimeException {
    
    private SOAPFault _fault;

    /**
     * This leaves the fault null until setFault is called.
     */
    public SOAPFaultException() {
        super();
    }
    
    public SOAPFaultException(SOAPFault fault) {
        // The fault must not be null, because its fault string becomes the exception message.
        super(fault.getFaultString());
        _fault = fault;
    }

    public SOAPFaultException(Throwable cause) {
        super(cause);
        // The fault string is the cause's message, which may be null.
        _fault = new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, cause.getMessage(), null);
        _fault.addDetail(cause);
    }
    
    public SOAPFaultException(String msg) {
        super(msg);
        _fault = new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, msg, null);
    }

    public SOAPFaultException(String msg, Throwable cause) {
        super(msg, cause);
        _fault = new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, msg, null);
        _fault.addDetail(cause);
    }
    
    public SOAPFault getFault() {
        return _fault;
    }
    
    public void setFault(SOAPFault fault) {
        _fault = fault;
    }
}
