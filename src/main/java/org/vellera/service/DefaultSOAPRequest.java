/*
 * Concrete SOAPRequest whose public setters write straight into the protected fields of the base
 * class, so a caller can fill in transport details, a principal or a replacement message after
 * construction.
 */
package org.vellera.service;

import java.security.Principal;
import java.util.Map;

import org.vellera.core.SOAPMessage;

/**
 * Default implementation of a SOAPRequest object.
 */
public class DefaultSOAPRequest extends SOAPRequest
{
	public DefaultSOAPRequest(SOAPMessage msg)
	{
		super(msg);
	}

	public void setContextPath(String val)
	{
		_contextPath = val;
	}

	public void setHostName(String val)
	{
		_hostName = val;
	}

	public void setRequestMessage(SOAPMessage val)
	{
		_requestMessage = val;
	}

	/**
	 * Replaces the whole map, dropping the Hashtable the base class created; passing null makes
	 * getRequestParameters return null.
	 */
	public void setRequestParameters(Map val)
	{
		_requestParameters = val;
	}

	public void setRequestScheme(String val)
	{
		_requestScheme = val;
	}

	public void setRequestURI(String val)
	{
		_requestURI = val;
	}

	public void setServerPort(int val)
	{
		_serverPort = val;
	}

	public void setUserPrincipal(Principal val)
	{
		_userPrincipal = val;
	}
		
}
