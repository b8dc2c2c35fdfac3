/*
 * Turns calls on a service interface into SOAP exchanges as the terminal advice of a Spring AOP
 * proxy. Calls declared by Object or Stub run on this object itself, so the proxy's management
 * methods configure it. Any other call builds a request from its arguments, runs the SOAP
 * interceptors, copies timeout and retry settings onto the transport and sends to the endpoint
 * locator. A fault response becomes the fault resolver's exception; otherwise a return value is
 * built from the response's attachments or body. Every throwable is logged at debug level and
 * rethrown unchanged.
 */
package org.vellera.client.proxy;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import javax.activation.DataHandler;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.vellera.client.ProxyException;
import org.vellera.client.SOAPInterceptor;
import org.vellera.client.Stub;
import org.vellera.core.Attachment;
import org.vellera.core.SOAPFault;
import org.vellera.core.SOAPMessage;
import org.vellera.core.SOAPMessageImpl;
import org.vellera.core.SOAPTransport;
import org.vellera.core.TransportException;
import org.springframework.beans.factory.InitializingBean;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ServiceInterceptor extends AbstractStub
    implements MethodInterceptor, InitializingBean {

    /**
     * Spring calls this after setting properties; without a service interface there is nothing to
     * proxy.
     */
    public void afterPropertiesSet() throws Exception {
        if (getServiceInterface() == null) {
            throw new IllegalArgumentException("serviceInterface is required");
        }
    }

    public Object invoke(MethodInvocation invocation) throws Throwable {
        try {
        Method method = invocation.getMethod();
        Object[] args = invocation.getArguments();
        // Handles toString, equals, the Stub setters and the like locally; invocation.proceed is
        // never called, so nothing after this advice runs.
        if (method.getDeclaringClass().equals(Object.class)
                || method.getDeclaringClass().equals(Stub.class)) {
            try {
                return method.invoke(this, args);
            } catch (IllegalArgumentException e) {
                throw new ProxyException(
                        "Illegal argument for target method!", e);
            } catch (IllegalAccessException e) {
                throw new ProxyException(
                        "Illegal access to target method!", e);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown by the invoked method so the ProxyException carries
                // the real cause.
                Throwable target = e.getTargetException();
                if (target == null) {
                    target = e;
                }
                throw new ProxyException(
                        "Error invoking target method!", target);
            }
        }
        // The first argument carries the request body, so a remote operation needs at least one.
        if ((args == null) || (args.length == 0)) {
            throw new ProxyException("Method has no arguments!");
        }

        SOAPMessage request = new SOAPMessageImpl();

        // Check for attachments in request
        boolean isMultipart = false;
        // Every argument is scanned, not just the first; each DataHandler becomes an attachment in
        // argument order, and any one of them switches the Content-Type to multipart/related.
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (obj instanceof DataHandler) {
                isMultipart = true;
                try {
                    request.addAttachment((DataHandler) obj);
                } catch (IOException e) {
                    throw new ProxyException(
                            "Error adding attachment to request!", e);
                }
            }
        }
        if (isMultipart) {
            request.setMimeHeader("Content-Type", "multipart/related");
        } else {
            request.setMimeHeader("Content-Type", "text/xml");
        }

        Object requestVal = args[0];
        // A first argument that is not an XmlObject adds no body element, and the call still goes
        // ahead. A Document contributes its root element.
        if (requestVal instanceof XmlObject) {
            Node node = ((XmlObject) requestVal).getDomNode();
            Element bodyElement = null;
            if (node instanceof Document) {
                bodyElement = ((Document) node).getDocumentElement();
            } else if (node instanceof Element) {
                bodyElement = (Element) node;
            } else {
                throw new ProxyException("XmlObject is not an element");
            }
            request.addBodyElement(bodyElement);
        }

        // Currently does nothing; see addSOAPAction.
        addSOAPAction(request);

        // Apply SOAP request interceptors
        List interceptors = getSoapInterceptors();
        // Runs before the debug log, so the logged request shows any changes the interceptors
        // made.
        for (Iterator iter = interceptors.iterator(); iter.hasNext(); ) {
            SOAPInterceptor ic = (SOAPInterceptor) iter.next();
            ic.preRequest(request);
        }

        if (logger.isDebugEnabled()) {
            logger.debug(">>> SOAP request");
            logger.debug(request);
        }

        SOAPTransport transport = getTransport();
        // The timeout and retry settings are set on the transport each time, so they are shared by
        // all stubs that use the same transport.
        transport.setTimeout(getTimeout());
        transport.setRetryOnTimeout(isRetryOnTimeout());
        transport.setRetryCount(getRetryCount());
        SOAPMessage response = null;
        try {
            // A TransportException is replaced by its cause when it has one; any other exception
            // is reported as coming from the locator.
            response = transport.send(request, getEndpointLocator());
        } catch (TransportException e) {
            throw new ProxyException(
                    "Caught transport exception during send!",
                    e.getCause() == null
                        ? e
                        : e.getCause());
        } catch (Exception e) {
            throw new ProxyException(
                    "Caught locator exception during send!", e);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("<<< SOAP response");
            logger.debug(response);
        }

        // The first body element is read as the fault, and the resolver's exception is thrown as
        // is; response interceptors do not run in this case.
        if (response.isFault()) {
            SOAPFault fault =
                new SOAPFault(response.getFirstBodyElement());
            Exception ex = getFaultResolver().resolveFault(fault);
            throw ex;
        }

        Object returnVal = null;
        // The return type picks the result: void gives null, DataHandler gives the first
        // attachment (or null if there is none), and anything else parses the first body element
        // with XmlObject.Factory.
        if (method.getReturnType().equals(void.class)) {

            returnVal = null;

        } else if (method.getReturnType().equals(DataHandler.class)) {

            if (response.getAttachmentCount() > 0) {
                try {
                    returnVal =
                        new DataHandler(
                                ((Attachment) response.getAttachments().get(0)).toDataSource());
                } catch (IOException e) {
                    throw new ProxyException(
                            "Error getting attachment from response!", e);
                }
            }

        } else {

            // Only logs a warning; parsing goes ahead even when XmlBeans has no schema type for
            // the class.
            checkTypeSanity(method.getReturnType());
            returnVal =
                XmlObject.Factory.parse(response.getFirstBodyElement());

        }

        // Apply SOAP response interceptors
        for (Iterator responseIter = interceptors.iterator();
                responseIter.hasNext();) {
            // Runs after the return value has been built and only for non-fault responses, in the
            // same order as the request interceptors.
            SOAPInterceptor ic = (SOAPInterceptor) responseIter.next();
            ic.postResponse(response);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("return value: " + returnVal);
        }

        return returnVal;
        } catch (Throwable ex) {
            // Logs before rethrowing so failures show up in debug output even when a caller
            // swallows them.
            logger.debug(ex);
            throw ex;
        }
    }

    private void checkTypeSanity(Class type) {
        // XmlBeans returns null for classes that are not XmlBeans-generated types.
        SchemaType schemaType = XmlBeans.typeForClass(type);
        if (schemaType == null && logger.isWarnEnabled()) {
            logger.warn("Schema type for " + type.getName()
                    + " not found by XmlBeans");
        }
    }

    private void addSOAPAction(SOAPMessage request) throws ProxyException {
        // no SOAPAction header is set
    }
}
