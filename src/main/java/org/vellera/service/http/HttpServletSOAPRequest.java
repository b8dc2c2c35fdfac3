/*
 * Wraps a servlet request as a SOAP request by copying its context path, host, parameters, scheme,
 * URI, port and principal into the base class, and also keeps the raw servlet request.
 */
package org.vellera.service.http;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.vellera.core.SOAPMessage;
import org.vellera.service.DefaultSOAPRequest;

public class HttpServletSOAPRequest extends DefaultSOAPRequest {

	private HttpServletRequest _httpServletRequest;

    public HttpServletSOAPRequest(HttpServletRequest req, SOAPMessage requestMessage) {
        super(requestMessage);
        setContextPath(req.getContextPath());
        setHostName(req.getServerName());
        // The parameter map is copied into a new HashMap, but the copy still shares the same value
        // arrays.
        setRequestParameters(new HashMap(req.getParameterMap()));
        setRequestScheme(req.getScheme());
        setRequestURI(req.getRequestURI());
        setServerPort(req.getServerPort());
        setUserPrincipal(req.getUserPrincipal());
        setHttpServletRequest(req);
    }

	public HttpServletRequest getHttpServletRequest() {
		return _httpServletRequest;
	}

	public void setHttpServletRequest(HttpServletRequest httpServletRequest) {
		_httpServletRequest = httpServletRequest;
	}

}
