/*
 * Base holder for one SOAP call's request data: the parsed message plus transport details kept in
 * protected fields that subclasses fill and getters expose. A per-thread slot lets code deeper in
 * the call reach the active request through getCurrent without it being passed along; the setter
 * must be paired with clearCurrent so a reused thread does not keep an old request.
 */
package org.vellera.service;

import java.security.Principal;
import java.util.Hashtable;
import java.util.Map;

import org.vellera.core.SOAPMessage;

public abstract class SOAPRequest
{
	/**
	 * One slot per thread, so getCurrent returns null on any thread where nothing was set.
	 */
	private static ThreadLocal _current = new ThreadLocal();

	public static SOAPRequest getCurrent()
	{
		return (SOAPRequest) _current.get();
	}

	public static void clearCurrent()
	{
		_current.set(null);
	}

	public static void setCurrent(SOAPRequest val)
	{
		_current.set(val);
	}

	protected String _contextPath;
	protected String _hostName;
	/**
	 * The SOAP request message that has just been read.
	 */
	protected SOAPMessage _requestMessage;
	/**
	 * Internal hashtable that will store all the call parameters.
	 */
	protected Map _requestParameters = new Hashtable();
	protected String _requestScheme;
	protected String _requestURI;
	protected int _serverPort;
	protected Principal _userPrincipal;

	public SOAPRequest(SOAPMessage msg)
	{
		_requestMessage = msg;
	}

	public String getContextPath()
	{
		return _contextPath;
	}

	public String getHostName()
	{
		return _hostName;
	}

	public SOAPMessage getRequestMessage()
	{
		return _requestMessage;
	}

	public Map getRequestParameters()
	{
		return _requestParameters;
	}

	public String getRequestScheme()
	{
		return _requestScheme;
	}

	public String getRequestURI()
	{
		return _requestURI;
	}

	public int getServerPort()
	{
		return _serverPort;
	}

	public Principal getUserPrincipal()
	{
		return _userPrincipal;
	}
}
