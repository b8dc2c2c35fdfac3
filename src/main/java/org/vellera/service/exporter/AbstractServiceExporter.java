/*
 * Spring MVC controller that turns an HTTP call into a SOAP exchange. GET requests get a WSDL
 * redirect or a service-info view. Any other method has its headers and body parsed into a SOAP
 * message, wrapped with the servlet objects, published in the per-thread slots and handed to the
 * subclass's handleRequest. The status it returns and whether the resulting message is a fault
 * decide the HTTP status before the message is written out.
 */
package org.vellera.service.exporter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.vellera.core.FaultHelper;
import org.vellera.core.SOAPMessage;
import org.vellera.core.SOAPMessageImpl;
import org.vellera.core.io.IOUtil;
import org.vellera.service.SOAPRequest;
import org.vellera.service.SOAPResponse;
import org.vellera.service.http.HttpServletSOAPRequest;
import org.vellera.service.http.HttpServletSOAPResponse;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.remoting.support.RemoteExporter;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.mvc.Controller;
import org.springframework.web.servlet.view.RedirectView;

public abstract class AbstractServiceExporter extends RemoteExporter implements Controller, ApplicationContextAware
{
	private static final Log LOG = LogFactory.getLog(AbstractServiceExporter.class);

	private String _wsdlFile;
	private View _serviceView;

	public void setApplicationContext(ApplicationContext appCtx) throws BeansException
	{
		// Fails at context setup if no bean named "vellera.serviceView" exists.
		_serviceView = (View) appCtx.getBean("vellera.serviceView");
	}

	public String getWsdlFile()
	{
		return _wsdlFile;
	}

	public void setWsdlFile(String val)
	{
		_wsdlFile = val;
	}

	public ModelAndView handleRequest(HttpServletRequest req, HttpServletResponse res) throws Exception
	{
		// GET requests show information about the service
		if( req.getMethod().equalsIgnoreCase("GET") ) {
			return handleGet(req, res);
		}

		// getHeader returns one value, so only the first value of a repeated header is kept.
		Map mimeHeaders = new HashMap();
		Enumeration headers = req.getHeaderNames();
		while( headers.hasMoreElements() ) {
			String name = (String) headers.nextElement();
			mimeHeaders.put(name, req.getHeader(name));
		}

		SOAPMessage response = new SOAPMessageImpl();

		SOAPMessage request = null;
		try {
			// A parse failure is answered here with a fault and a null return, so the subclass
			// never runs and no view is rendered.
			request = new SOAPMessageImpl(req.getInputStream(), mimeHeaders);
			if( LOG.isDebugEnabled() ) {
				LOG.debug("SOAP request received");
				LOG.debug(request);
			}
		} catch(Exception ex) {
			FaultHelper.sendFault("Error parsing SOAP request message!", ex, res);
			return null;
		}
		SOAPRequest soapReq = new HttpServletSOAPRequest(req, request);
		SOAPResponse soapRes = new HttpServletSOAPResponse(res, response);
		try {
			// Set before dispatch and cleared in finally, so service code can call getCurrent and
			// a reused thread never sees this request, even when handleRequest throws.
			SOAPRequest.setCurrent(soapReq);
			SOAPResponse.setCurrent(soapRes);
			int status = handleRequest(soapReq, soapRes);
			// -1 is a generic failure, 0 means no status was set
			if( status == -1 ) {
				res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			else if( status != 0 ) {
				res.setStatus(status);
			}
		} finally {
			SOAPRequest.clearCurrent();
			SOAPResponse.clearCurrent();
		}

		// Read back from the wrapper, so whatever message the wrapper holds after the service has
		// run is what gets sent.
		response = soapRes.getResponseMessage();
		// Buffered first so the exact byte count can be set as Content-Length before the body is
		// written.
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		response.writeTo(bout);
		res.setContentType(response.getMimeHeader("Content-Type"));
		// A fault overrides the chain's status; for example, a 403 set by a filter becomes 500
		// when the message is a fault.
		if( response.isFault() ) {
			res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		byte[] bytes = bout.toByteArray();
		res.setContentLength(bytes.length);
		IOUtil.copy(new ByteArrayInputStream(bytes), res.getOutputStream());

		if( LOG.isDebugEnabled() ) {
			LOG.debug("SOAP response sent");
			LOG.debug(response);
		}
	
		return null;

	}

	protected abstract int handleRequest(SOAPRequest req, SOAPResponse res) throws Exception;

	protected ModelAndView handleGet(HttpServletRequest req, HttpServletResponse res) throws Exception
	{
		// Only the exact query string wsdl redirects, and only when a WSDL location is configured;
		// anything else, including WSDL in capitals, shows the info view.
		if( "wsdl".equals(req.getQueryString()) && _wsdlFile != null ) {
			// redirect the GET to the wsdlFile location
			View view = new RedirectView(_wsdlFile);
			return new ModelAndView(view);
		}
		// since this was not a wsdl request display service info
		HashMap model = new HashMap();
		model.put("exporterName", getExporterName());
		model.put("serviceInterface", getServiceInterface().getName());

		return new ModelAndView(_serviceView, model);
	}

}
