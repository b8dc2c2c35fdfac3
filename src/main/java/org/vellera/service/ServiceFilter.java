package org.vellera.service;

/**
 * Generic service filter interface. Each filter is passed 3 parameters:
 * - SOAP request and response objects
 * - a chain of filters in the current service flow
 * Each filter can make a decision as to whether to continue the filter
 * chain or stop it. For example a security filter may verify the request
 * and stop the chain if security conditions are not met.
 */
public interface ServiceFilter
{
	/**
	 * This method is invoked by VelleRa and it must return a boolean flag
	 * indicating whether the filterChain should continue. If true is returned
	 * then the chain will always continue processing. If false is returned then
	 * this service will report its status and terminate the request.
	 * Example:
	 * <code>
	 * // check the request for some condition. If it passes then proceed
	 * if( someCondition(request) ) {
	 *   return filterChain.doFilter(request, response);
	 * } else {
	 *   filterChain.setStatus(500); // sets the Internal Server Error status
	 *   return false; // this stops the filter chain.
	 * }
	 * </code>
	 */
	public boolean doFilter(SOAPRequest request, SOAPResponse response, ServiceFilterChain filterChain) throws Exception;
}
