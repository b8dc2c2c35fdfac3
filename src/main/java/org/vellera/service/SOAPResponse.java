package org.vellera.service;

import org.vellera.core.SOAPMessage;

/**
 * Base class for all SOAP responses for VelleRa.
 */
public abstract class SOAPResponse
{
	/**
	 * Holds one response per thread, set and cleared by the exporter around each call.
	 */
	private static ThreadLocal _current = new ThreadLocal();

	/**
	 * Returns null when no response is bound to the calling thread.
	 */
	public static SOAPResponse getCurrent()
	{
		return (SOAPResponse) _current.get();
	}

	public static void clearCurrent()
	{
		_current.set(null);
	}

	public static void setCurrent(SOAPResponse val)
	{
		_current.set(val);
	}

	/**
	 * The SOAP response message that will be sent out on the wire.
	 */
	protected SOAPMessage _responseMessage;

	public SOAPResponse(SOAPMessage msg)
	{
		_responseMessage = msg;
	}

	/**
	 * The exporter reads this after dispatch, so a replaced message is the one written out.
	 */
	public SOAPMessage getResponseMessage()
	{
		return _responseMessage;
	}
}
