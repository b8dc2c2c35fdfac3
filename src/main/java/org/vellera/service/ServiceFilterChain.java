/*
 * Contract a filter uses to pass control onward or record a status.
 */
package org.vellera.service;

/**
 * Chain of filters.
 */
public interface ServiceFilterChain
{
	public boolean doFilter(SOAPRequest request, SOAPResponse response) throws Exception;

	public int getStatus();

	public void setStatus(int status);
}
