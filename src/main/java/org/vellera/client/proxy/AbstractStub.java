/*
 * Holds the configuration that ServiceInterceptor reads on every proxied call: SOAP interceptors,
 * endpoint and definition locators, fault resolver, port type, and the timeout and retry values
 * pushed to the transport. The service interface and logger come from Spring's RemoteAccessor.
 * Defaults are an empty interceptor list, a SimpleFaultResolver, an HttpTransport, and zero or
 * false for the retry and timeout fields. Setters only store values, so changes take effect on the
 * next call.
 */
package org.vellera.client.proxy;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.vellera.client.FaultResolver;
import org.vellera.client.SOAPInterceptor;
import org.vellera.client.Stub;
import org.vellera.client.support.SimpleFaultResolver;
import org.vellera.client.transport.HttpTransport;
import org.vellera.core.DefinitionLocator;
import org.vellera.core.EndpointLocator;
import org.vellera.core.SOAPTransport;
import org.springframework.remoting.support.RemoteAccessor;

public abstract class AbstractStub extends RemoteAccessor implements Stub {

    /**
     * Raw list of SOAPInterceptor objects, run in list order before sending and after receiving;
     * it must stay non-null because invoke iterates it on every call.
     */
    protected List      _soapInterceptors = new ArrayList();

    protected DefinitionLocator _definitionLocator;
    protected EndpointLocator   _endpointLocator;

    protected FaultResolver     _faultResolver = new SimpleFaultResolver();

    protected QName             _portType;

    protected int               _retryCount;
    protected boolean           _retryOnTimeout;
    /**
     * ServiceProxyFactoryBean overrides getTimeout and setTimeout with its own field, so for that
     * subclass this field is not the one read.
     */
    protected long              _timeout;
    protected SOAPTransport     _transport = new HttpTransport();



    public void addSoapInterceptor(SOAPInterceptor interceptor) {
        _soapInterceptors.add(interceptor);
    }

    /**
     * Returns the live list, so adding to it changes what later calls run.
     */
    public List getSoapInterceptors() {
        return _soapInterceptors;
    }

    public DefinitionLocator getDefinitionLocator() {
        return _definitionLocator;
    }

    public EndpointLocator getEndpointLocator() {
        return _endpointLocator;
    }

    public FaultResolver getFaultResolver() {
        return _faultResolver;
    }

    public QName getPortType() {
        return _portType;
    }

    public int getRetryCount() {
        return _retryCount;
    }

    public long getTimeout() {
        return _timeout;
    }

    public SOAPTransport getTransport() {
        return _transport;
    }

    public boolean isRetryOnTimeout() {
        return _retryOnTimeout;
    }

    /**
     * Uses List.remove, so only the first equal entry goes and an absent interceptor changes
     * nothing.
     */
    public void removeSoapInterceptor(SOAPInterceptor interceptor) {
        _soapInterceptors.remove(interceptor);
    }

    /**
     * Stores the given list by reference, replacing the default one.
     */
    public void setSoapInterceptors(List interceptors) {
        _soapInterceptors = interceptors;
    }

    public void setDefinitionLocator(DefinitionLocator definitionLocator) {
        _definitionLocator = definitionLocator;
    }

    public void setEndpointLocator(EndpointLocator endpointLocator) {
        _endpointLocator = endpointLocator;
    }

    public void setFaultResolver(FaultResolver faultHandler) {
        _faultResolver = faultHandler;
    }

    public void setPortType(QName portType) {
        _portType = portType;
    }

    public void setRetryCount(int retryCount) {
        _retryCount = retryCount;
    }

    public void setRetryOnTimeout(boolean retryOnTimeout) {
        _retryOnTimeout = retryOnTimeout;
    }

    public void setTimeout(long timeout) {
        _timeout = timeout;
    }

    public void setTransport(SOAPTransport transport) {
        _transport = transport;
    }

}
