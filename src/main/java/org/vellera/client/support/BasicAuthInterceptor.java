package org.vellera.client.support;

import org.vellera.client.SOAPInterceptor;
import org.vellera.core.SOAPMessage;
import org.vellera.core.io.Base64;

/**
 * Simple interceptor that adds the "Basic" HTTP Authorization string to a request on the fly
 */
public class BasicAuthInterceptor implements SOAPInterceptor {
    static final String AUTH_HEADER = "Authorization";
    private String _authString;

    public BasicAuthInterceptor(String userName, String password) {
        // The credentials are joined as "user:password" and encoded with the platform default
        // charset, so non-ASCII credentials can encode differently from one JVM to another.
        byte[] authBytes = (userName + ":" + password).getBytes();
        // The value is built once here, so every request reuses the same header string.
        _authString = "Basic " + Base64.encodeBytes(authBytes);
    }

    public void preRequest(SOAPMessage request) {
        request.setMimeHeader(AUTH_HEADER, _authString);
    }

    public void postResponse(SOAPMessage response) {

    }
}
