package org.vellera.service;

import org.vellera.core.SOAPFault;

/**
 * This interface can be used to supply custom mapping of business 
 * specific exceptions into SOAP faults.
 */
public interface ExceptionResolver
{
	/**
	 * Returns the fault to send for the given business exception.
	 */
	public SOAPFault resolveException(Exception ex);
}
