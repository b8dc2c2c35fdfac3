/*
 * Hooks into Spring MVC's handler exception resolution so that a handler exception becomes a SOAP
 * fault response. The exception is turned into a SOAPFault by a pluggable ExceptionResolver, and
 * the fault is then wrapped with the handler in a SOAPFaultView that the returned ModelAndView
 * renders.
 */
package org.vellera.service.support;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.vellera.core.SOAPFault;
import org.vellera.service.ExceptionResolver;
import org.vellera.service.exporter.SOAPFaultView;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * Resolves all {@link Exception}s by resolving to a {@link SOAPFault}
 */
public class SOAPFaultExceptionResolver implements HandlerExceptionResolver {

    private static final Log LOG = LogFactory.getLog(SOAPFaultExceptionResolver.class);

    /**
     * Defaults to DefaultExceptionResolver; setExceptionResolver replaces it.
     */
    private ExceptionResolver _exceptionResolver = new DefaultExceptionResolver();

    /**
     * {@inheritDoc}
     */
    public ModelAndView resolveException(HttpServletRequest req, HttpServletResponse res,
        Object handler, Exception ex) {

        // The guard avoids building the log message when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Caught Exception, handler="+handler, ex);
        }

        // A non-null ModelAndView is returned, which Spring treats as the exception having been
        // handled.
        SOAPFault fault = _exceptionResolver.resolveException(ex);

        // set the fault as the resulting response object
        return new ModelAndView(new SOAPFaultView(handler, fault));
    }

    public void setExceptionResolver(ExceptionResolver exceptionResolver) {
        _exceptionResolver = exceptionResolver;
    }
}
