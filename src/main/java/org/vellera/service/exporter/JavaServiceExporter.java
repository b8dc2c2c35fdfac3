/*
 * Exporter that wraps its service object for reflective dispatch, optionally behind a Spring AOP
 * proxy built from the configured interceptors, so calls to the matched method pass through them.
 */
package org.vellera.service.exporter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.aopalliance.aop.Advice;
import org.vellera.service.SOAPService;
import org.springframework.aop.Advisor;
import org.springframework.aop.framework.ProxyFactory;

/**
 * Main service exporter of a java class into a SOAP web service.
 */
public class JavaServiceExporter extends SOAPServiceExporter
{
	private List _aopInterceptors = Collections.EMPTY_LIST;

	public List getAopInterceptors()
	{
		return _aopInterceptors;
	}

	public void setAopInterceptors(List val)
	{
		_aopInterceptors = val;
	}

	protected SOAPService getSOAPService()
	{
		JavaService service = new JavaService(getService());
		// inject AOP interceptors
		if( !_aopInterceptors.isEmpty() ) {
			Object target = service.getInstance();
			ProxyFactory proxyFactory = new ProxyFactory();
			proxyFactory.setTarget(target);
			for(Iterator iter = _aopInterceptors.iterator(); iter.hasNext(); ) {
				Object interceptor = iter.next();
				if( interceptor instanceof Advice ) {
					proxyFactory.addAdvice((Advice) interceptor);
				}
				if( interceptor instanceof Advisor ) {
					proxyFactory.addAdvisor((Advisor) interceptor);
				}
			}
			service = new JavaService(proxyFactory.getProxy());
		}
		return service;
	}
}
