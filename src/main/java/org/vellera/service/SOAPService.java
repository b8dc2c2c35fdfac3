package org.vellera.service;

/**
 * Basic interface that all services need to implement. This interface
 * will be used by Spring to interact with the underlying service.
 */
public interface SOAPService
{
	/**
	 * This method will be called by the VelleRa servlet infrastructure
	 * to process the incoming request.
	 */
	public void service(SOAPRequest req, SOAPResponse res) throws Exception;
}
