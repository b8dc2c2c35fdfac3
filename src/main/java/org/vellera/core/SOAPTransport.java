package org.vellera.core;

import org.apache.xmlbeans.XmlException;

/**
 * Sends SOAP messages to an endpoint, with timeout and retry settings held by the implementing
 * client.
 */
public interface SOAPTransport {
    /**
     * Send the given request to the given endpoint.
     * 
     * @param request The SOAPMessage to send to the target endpoint.
     * @param endpoint An endpoint locator for this SOAP request.
     * @return A SOAPMessage made of the response.
     */
    SOAPMessage send(SOAPMessage request, EndpointLocator endpoint) throws TransportException, XmlException;

    /**
     * Send the given request and reference message to the given endpoint.
     * 
     * @param request The SOAPMessage to send to the target endpoint.
     * @param reference
     *            A reference message.
     * @param endpoint An endpoint locator for this SOAP request.
     * @return A SOAPMessage made of the response message.
     */
    SOAPMessage send(SOAPMessage request, SOAPMessage reference, EndpointLocator endpoint)
        throws TransportException, XmlException;

    /**
     * Returns the timeout in milliseconds.
     */
    long getTimeout();

    /**
     * Sets how long this client will wait for the server to respond in
     * milliseconds.
     * 
     * @param timeout
     *            The desired timeout to set in milliseconds,
     */
    void setTimeout( long timeout );

    /**
     * Returns if this client will retry a request when a timeout occurs.
     */
    boolean getRetryOnTimeout();

    /**
     * Sets if this client will retry the request when a timeout occurs.
     * 
     * @param retryOnTimeout
     *            True if it should retry on timeout, false if not.
     */
    void setRetryOnTimeout( boolean retryOnTimeout );

    /**
     * Returns the number of times that this client may retry if the initial invocation fails.
     */
    int getRetryCount();

    /**
     * Set the number of times that this client may retry a second (or third, or fourth) time if the initial invocation
     * fails.
     * 
     * @param retryCount
     *            The retry count.
     */
    void setRetryCount( int retryCount );
}
