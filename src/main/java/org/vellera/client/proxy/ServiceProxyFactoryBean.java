/*
 * Spring FactoryBean that, once its properties are set, builds one AOP proxy implementing Stub and
 * the service interface, with itself as the final advice. Any configured AOP interceptors are
 * added ahead of it and wrap every call. The static getClientProxy builds the same kind of proxy
 * around a fresh ServiceInterceptor without needing a container.
 */
package org.vellera.client.proxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.aopalliance.aop.Advice;
import org.vellera.client.Stub;
import org.vellera.core.EndpointLocator;
import org.springframework.aop.Advisor;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class ServiceProxyFactoryBean extends ServiceInterceptor
    implements FactoryBean, InitializingBean {

    /**
     * Items that are neither Advice nor Advisor are ignored; an item that is both is added twice.
     */
    private List _aopInterceptors = Collections.EMPTY_LIST;

    private Stub _serviceProxy;

    /**
     * Hides AbstractStub's field; the overridden getTimeout means invoke sends this value to the
     * transport.
     */
    private long _timeout;

    /**
     * The proxy is built exactly once here, so getObject returns null if it is called before this.
     */
    public void afterPropertiesSet() throws Exception {
        super.afterPropertiesSet();
        _serviceProxy =
            createProxy(getServiceInterface(), this, _aopInterceptors, _timeout);
    }

    public Object getObject() throws Exception {
        return _serviceProxy;
    }

    public Class getObjectType() {
        // Before initialisation the service interface lets the container match this bean by type.
        return _serviceProxy == null
            ? getServiceInterface()
            : _serviceProxy.getClass();
    }

    public boolean isSingleton() {
        return true;
    }

    public List getAopInterceptors() {
        return _aopInterceptors;
    }

    public void setAopInterceptors(List interceptors) {
        _aopInterceptors = interceptors;
    }

    public long getTimeout() {
        return _timeout;
    }

    public void setTimeout(long timeout) {
        _timeout = timeout;
    }

    /**
     * Convenience method to get a web service proxy.
     * @param serviceInterface interface to implement
     * @param locator places to contact for the service
     * @return  service proxy, which can be cast to <code>Stub</code> for management
     */
    public static Stub getClientProxy(
        Class serviceInterface,
        EndpointLocator locator) {
        // No afterPropertiesSet call is made here, so the default HttpTransport and
        // SimpleFaultResolver apply and the timeout is zero.
        ServiceInterceptor interceptor = new ServiceInterceptor();
        interceptor.setEndpointLocator(locator);
        interceptor.setServiceInterface(serviceInterface);
        return createProxy(
            serviceInterface,
            interceptor,
            Collections.EMPTY_LIST,
            0L);
    }

    private static Stub createProxy(
        Class serviceInterface,
        ServiceInterceptor serviceInterceptor,
        List interceptors,
        long timeout) {
        ProxyFactory factory = new ProxyFactory();
        // Adding Stub makes the cast of the proxy to Stub valid and routes management calls to the
        // interceptor.
        factory.addInterface(Stub.class);
        factory.addInterface(serviceInterface);

        // Advice added earlier runs further out, so every extra interceptor wraps the SOAP call.
        for (Iterator iter = interceptors.iterator(); iter.hasNext();) {
            Object interceptor = iter.next();
            if (interceptor instanceof Advice) {
                factory.addAdvice((Advice) interceptor);
            }
            if (interceptor instanceof Advisor) {
                factory.addAdvisor((Advisor) interceptor);
            }
        }
        factory.addAdvice(serviceInterceptor);
        Stub stub = (Stub) factory.getProxy();
        // This passes through the advice chain to ServiceInterceptor.invoke, which calls
        // setTimeout on the interceptor itself; for the factory bean that rewrites its own
        // _timeout with the same value.
        stub.setTimeout(timeout);
        return stub;
    }
}
