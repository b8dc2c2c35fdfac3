/*
 * Maps any exception to a SOAP fault with the server fault code and the exception attached as
 * detail.
 */
package org.vellera.service.support;

import org.apache.commons.lang.StringUtils;
import org.vellera.core.SOAPConstants;
import org.vellera.core.SOAPFault;
import org.vellera.service.ExceptionResolver;

public class DefaultExceptionResolver implements ExceptionResolver {

    public SOAPFault resolveException(Exception ex) {
        SOAPFault fault = new SOAPFault();
        fault.addDetail(ex);
        fault.setFaultCode(SOAPConstants.FAULT_CODE_SERVER);
        // A null or empty message leaves the fault string at whatever SOAPFault sets on its own.
        if (!StringUtils.isEmpty(ex.getMessage())) {
            fault.setFaultString(ex.getMessage());
        }
        return fault;
    }
}
