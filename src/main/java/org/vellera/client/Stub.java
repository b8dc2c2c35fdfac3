/*
 * Management view of a service proxy: its interceptors, its transport, and timeout and retry
 * settings copied onto that transport per call.
 */
package org.vellera.client;

import org.vellera.core.SOAPTransport;

public interface Stub {
    void addSoapInterceptor(SOAPInterceptor interceptor);
    void removeSoapInterceptor(SOAPInterceptor interceptor);
    void setTransport(SOAPTransport transport);
    void setTimeout(long timeout);
    void setRetryOnTimeout(boolean doRetry);
    void setRetryCount(int retries);
}
