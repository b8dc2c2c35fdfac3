/*
 * Abstract base for SOAP transports that keeps the retry and timeout settings behind plain getters
 * and setters and leaves both send overloads for subclasses to implement.
 */
package org.vellera.core.transport;

import org.apache.xmlbeans.XmlException;
import org.vellera.core.EndpointLocator;
import org.vellera.core.SOAPMessage;
import org.vellera.core.SOAPTransport;
import org.vellera.core.TransportException;

public abstract class AbstractTransport
    implements SOAPTransport
{
    private boolean _retryOnTimeout = false;
    private int _retryCount = 1;
    /**
     * No initializer, so the timeout is zero until setTimeout is called; none of the setters check
     * ranges, so negative values are stored as given.
     */
    private long _timeout;

    public int getRetryCount()
    {
        return _retryCount;
    }

    public long getTimeout()
    {
        return _timeout;
    }

    public boolean getRetryOnTimeout()
    {
        return _retryOnTimeout;
    }

    public void setRetryOnTimeout(boolean retryOnTimeout)
    {
        _retryOnTimeout = retryOnTimeout;
    }

    public void setRetryCount(int retryCount)
    {
        _retryCount = retryCount;
    }

    public void setTimeout(long timeout)
    {
        _timeout = timeout;
    }

    /**
     * This class never calls either send overload, so the three settings above only take effect in
     * an implementation that reads them.
     */
    public abstract SOAPMessage send(SOAPMessage requestMessage, SOAPMessage responseMessage, EndpointLocator locator)
        throws TransportException, XmlException;

    public abstract SOAPMessage send(SOAPMessage requestMessage, EndpointLocator locator)
        throws TransportException, XmlException;

}
