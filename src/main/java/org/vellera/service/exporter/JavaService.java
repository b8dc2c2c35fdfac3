/*
 * Dispatches a SOAP call to a plain Java object by reflection. findServiceMethod picks a public
 * method whose first parameter's XmlBeans schema name matches the first body element and whose
 * remaining parameters fit the attachments; service then builds the arguments from that element
 * and the attachments, invokes the method, and stores the return value in the response as an
 * attachment or a body element. Failures are raised as SOAPFaultException with a server fault
 * code.
 */
package org.vellera.service.exporter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.vellera.core.Attachment;
import org.vellera.core.SOAPConstants;
import org.vellera.core.SOAPException;
import org.vellera.core.SOAPFault;
import org.vellera.core.SOAPFaultException;
import org.vellera.core.SOAPMessage;
import org.vellera.service.SOAPRequest;
import org.vellera.service.SOAPResponse;
import org.vellera.service.SOAPService;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This is the main implementation of the SOAPService that will invoke
 * the underlying java service. This class will dispatch based on the
 * first body element of the request and it will extract the parameters
 * out of the request message and pass them to the service. The return
 * value of the call will then be added to the response message.
 */
public class JavaService implements SOAPService
{
	private static final Log LOG = LogFactory.getLog(JavaService.class);

	private Object _instance;

	public JavaService(Object instance)
	{
		_instance = instance;
	}

	public void service(SOAPRequest req, SOAPResponse res) throws Exception
	{
		SOAPMessage request = req.getRequestMessage();
		SOAPMessage response = res.getResponseMessage();
		// find the bodyElement associated with this call
		Method method = findServiceMethod(getJavaClass(), request);
		// Null means no method matched the body element and attachment count.
		if( method == null ) {
			throw new SOAPFaultException(createFault("Unable to find service method: service=" + _instance, null));
		}

		Class[] paramTypes = method.getParameterTypes();
		if( paramTypes.length == 0 ) {
			throw new SOAPFaultException(createFault("Invalid service method: no arguments defined", null));
		}
		Class beanType = paramTypes[0];
		Object[] args = new Object[paramTypes.length];
		// process the first (and currently the only) argument to the service
		int arg = 0;
		// Methods chosen by findServiceMethod have an XmlObject first parameter, so here the first
		// body element is parsed into args[0] and arg moves to 1.
		if( !DataHandler.class.isAssignableFrom(beanType) ) {
			try {
				args[arg++] = XmlObject.Factory.parse(request.getFirstBodyElement());
			} catch(Throwable th) {
				throw new SOAPFaultException(createFault("Caught exception while unmarshalling payload", th));
			}
		}
		// process attachments
		List attachments = request.getAttachments();
		int attachCount = request.getAttachmentCount();
		// With no parsed body and no attachments there is nothing to pass, so the call is refused.
		if( arg == 0 && attachCount == 0 ) {
			throw new SOAPFaultException(createFault("Both the SOAP body and attachment list are empty", null));
		}
		// Attachment i goes to args[i+1]; e.g. with three parameters and three attachments,
		// attachments 0 and 1 fill args[1] and args[2], and attachment 2 is only logged as extra.
		for(int i = 0; i < attachCount; i++) {
			if( (i+1) < args.length ) {
				try {
					args[arg++] = new DataHandler(((Attachment)attachments.get(i)).toDataSource());
				} catch(IOException ex) {
					throw new SOAPFaultException(createFault("Error getting attachment from request!", ex));
				}
			}
			else {
				if( LOG.isWarnEnabled() ) {
					LOG.warn("Extra attachment found");
				}
			}
		}
		Object rv;
		try {
			// Exceptions thrown by the service method are unwrapped so callers see the original;
			// Errors and other throwables stay wrapped.
			rv = method.invoke(_instance, args);
		} catch(InvocationTargetException ex) {
			if( ex.getTargetException() instanceof Exception ) {
				throw (Exception) ex.getTargetException();
			}
			else {
				throw ex;
			}
		}
		// A null return leaves the response unchanged; an XmlObject is added as a body element
		// whether its DOM node is a whole document or a single element.
		if( rv != null ) {
			if( rv instanceof DataHandler ) {
				response.addAttachment((DataHandler) rv);
			}
			else if( rv instanceof XmlObject ) {
				Node n = ((XmlObject) rv).getDomNode();
				Element documentElement = null;
				if( n instanceof Document ) {
					documentElement = ((Document) n).getDocumentElement();
				}
				else if( n instanceof Element ) {
					documentElement = (Element) n;
				}
				else {
					throw new SOAPFaultException("XmlObject is not an element");
				}
				response.addBodyElement(documentElement);
			}
			else {
				throw new SOAPFaultException("Error parsing return document: type is not XmlObject");
			}
		}
	}

	Class getJavaClass()
	{
		return _instance.getClass();
	}

	Object getInstance()
	{
		return _instance;
	}

	private static SOAPFault createFault(String msg, Throwable th)
	{
		SOAPFault fault = new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, msg, null);
		if( th != null ) {
			fault.addDetail(th);
		}
		return fault;
	}

	/**
	 * Returns the first match in the order getMethods yields, which Java does not fix. An empty
	 * body throws only once a method with an XmlObject first parameter is reached. With
	 * attachments present, the parameter count must equal attachments plus one and every trailing
	 * parameter must be a DataHandler; with none, trailing parameters go unchecked.
	 */
	static Method findServiceMethod(Class klass, SOAPMessage request) throws SOAPException
	{
		int numAttachments = request.getAttachmentCount();
		Method[] methods = klass.getMethods();
		for(int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			// ensure that this method has at least one param
			Class[] params = m.getParameterTypes();
			if( params.length == 0 ) {
				continue;
			}
			// the first paramater must be the XmlObject derived bean
			Class xmlBeanType = params[0];
			if( !XmlObject.class.isAssignableFrom(xmlBeanType) ) {
				continue;
			}
			if( request.getBodyElementCount() == 0 ) {
				throw new SOAPException("Missing payload in request");
			}
			QName paramName = getXmlBeanTypeName(klass, xmlBeanType);
			Element bodyElement = request.getFirstBodyElement();
			QName bodyElementName = new QName(bodyElement.getNamespaceURI(), bodyElement.getLocalName());
			if( !bodyElementName.equals(paramName) ) {
				continue;
			}

			boolean match = true;
			
			if( numAttachments > 0 ) {
				if( params.length == (numAttachments + 1) ) {
					// the remainder of the parameters should all be DataHandler
					for(int j = 1; j < params.length; j++) {
						Class c = params[j];
						if( !DataHandler.class.isAssignableFrom(c) ) {
							match = false;
							break;
						}
					}
				}
				else {
					match = false;
				}
			}
			if( match ) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Looks up the schema type compiled for the parameter class through the service class's
	 * loader; document types yield their root element name, others their type name, and an unknown
	 * class yields null, which never equals a body element name.
	 */
	private static QName getXmlBeanTypeName(Class klass, Class xmlBeanType)
	{
		ClassLoader loader = klass.getClassLoader();
		SchemaTypeLoader stypeLoader = XmlBeans.typeLoaderForClassLoader(loader);
		SchemaType stype = stypeLoader.typeForClassname(xmlBeanType.getName());
		if( stype != null ) {
			if( stype.isDocumentType() ) {
				return stype.getDocumentElementName();
			}
			else {
				return stype.getName();
			}
		}
		return null;
	}
}
