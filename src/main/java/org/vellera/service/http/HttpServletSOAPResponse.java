/*
 * Pairs a SOAP response message with the servlet response it is written to; the servlet response
 * is held as given and can be replaced through the setter.
 */
package org.vellera.service.http;

import javax.servlet.http.HttpServletResponse;

import org.vellera.core.SOAPMessage;
import org.vellera.service.DefaultSOAPResponse;

public class HttpServletSOAPResponse extends DefaultSOAPResponse {

    private HttpServletResponse _servletResponse;

    public HttpServletSOAPResponse(HttpServletResponse res, SOAPMessage responseMessage) {
    	super(responseMessage);
    	_servletResponse = res;
    }

	public HttpServletResponse getServletResponse() {
		return _servletResponse;
	}

	public void setServletResponse(HttpServletResponse servletResponse) {
		_servletResponse = servletResponse;
	}
}
