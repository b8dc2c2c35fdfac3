/*
 * Concrete SOAPResponse whose setter lets a caller swap in another response message.
 */
package org.vellera.service;

import org.vellera.core.SOAPMessage;

public class DefaultSOAPResponse extends SOAPResponse
{
	public DefaultSOAPResponse(SOAPMessage msg)
	{
		super(msg);
	}

	public void setResponseMessage(SOAPMessage val)
	{
		_responseMessage = val;
	}

}
