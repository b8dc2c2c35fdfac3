/*
 * Guards a SOAP service filter chain with authentication, and subclasses supply only the
 * credential check. doFilter first tries the HTTP Basic Authorization header. Only when that
 * header yields no credentials does it look for a WS-Security UsernameToken in the SOAP header.
 * Both inner authenticators return one of three private result codes and call the same
 * validateCredentials hook. Any result other than success sets status 401 on the chain and stops
 * it, while a disabled filter passes every request straight through.
 */
package org.vellera.service.support;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.vellera.core.io.Base64;
import org.vellera.service.SOAPRequest;
import org.vellera.service.SOAPResponse;
import org.vellera.service.ServiceFilter;
import org.vellera.service.ServiceFilterChain;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractAuthFilter implements ServiceFilter {

    private static final Log log = LogFactory.getLog(AbstractAuthFilter.class);

    /**
     * When false, doFilter skips both authenticators and simply continues the chain; it defaults
     * to true.
     */
    private boolean _enabled = true;

    /**
     * Returned when a scheme finds no credentials at all, which is what lets doFilter fall back
     * from Basic to WS-Security.
     */
    private static final int AUTHENTICATION_NOT_FOUND = 0;

    private static final int AUTHENTICATION_SUCCESS = 1;

    /**
     * Credentials were present, but validateCredentials rejected them or threw.
     */
    private static final int AUTHENTICATION_FAILED = 2;

    /**
     * Customize this method to validate credentials
     *
     * @param username
     * @param password
     * @param request
     * @return true if the user credentials were valid
     */
    protected abstract boolean validateCredentials(String username, String password, SOAPRequest request);


    /**
     * Authenticates the request by HTTP Basic auth or, failing that, by a
     * WS-Security UsernameToken before passing it down the chain.
     * @param request
     * @param response
     * @param chain
     * @return false with status 401 if authentication failed, otherwise the chain's result
     * @throws Exception
     */
    public boolean doFilter(SOAPRequest request, SOAPResponse response, ServiceFilterChain chain)
    								throws Exception {

    	if (isEnabled()) {
            BasicAuth auth = new BasicAuth();
            int result = auth.authenticate(request);

            // Basic auth decides the outcome whenever the header yields credentials, so a failed
            // Basic check is never retried with WS-Security.
            if (result == AUTHENTICATION_NOT_FOUND) {
                WSSecurityAuth wsauth = new WSSecurityAuth();
                result = wsauth.authenticate(request);
            }

    		// Both NOT_FOUND and FAILED end here: the rest of the chain is not invoked and false
    		// goes back to the caller.
    		if (result != AUTHENTICATION_SUCCESS) {
                chain.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
    		}
    	}
    	return chain.doFilter(request, response);
    }

	/**
	 * @return the {@link #_enabled}
	 */
	public boolean isEnabled() {
		return _enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}

    /**
     * Plain holder that carries a decoded username and password from either parser to
     * validateCredentials.
     */
    private static class Creds {
        public String username;
        public String password;
    }

    /**
     * A non-static inner class, so it can call the enclosing filter's validateCredentials.
     */
    private class BasicAuth {
        private static final String AUTH_HEADER = "Authorization";

        public int authenticate(SOAPRequest soapRequest) {
            // Reads the Authorization MIME header from the SOAP request message; a missing header
            // yields null creds and so NOT_FOUND.
            String authString = soapRequest.getRequestMessage().getMimeHeader(AUTH_HEADER);
            Creds creds = decodeAuthHeader(authString);
            if (creds == null) {
                return AUTHENTICATION_NOT_FOUND;
            }
            boolean valid = false;
            // Any Throwable from the subclass check is logged and counted as a failure, so the
            // client gets a 401 rather than an error.
            try {
                valid = validateCredentials(creds.username, creds.password, soapRequest);
            } catch (Throwable t) {
                log.error(t.getMessage(), t);
            }
            return valid ? AUTHENTICATION_SUCCESS : AUTHENTICATION_FAILED;
        }

        /**
         * Decode the HTTP Basic Auth header
         *
         * @param encodedAuthHeader
         * @return decoded username and password
         */
        private Creds decodeAuthHeader(String encodedAuthHeader) {
            log.debug("EncodedAuthHeader present = " + (encodedAuthHeader != null));
            if (encodedAuthHeader == null) {
                return null;
            }
            // Splits on spaces; for example "Basic <token>" gives the scheme word first and then
            // the encoded token.
            StringTokenizer tokenizer = new StringTokenizer(encodedAuthHeader, " ");
            Creds creds = null;
            while (tokenizer.hasMoreTokens()) {

                // skip over key word for BASIC AUTH
                String token = tokenizer.nextToken();
                // The scheme word is matched without regard to case, so "basic" and "BASIC" are
                // skipped as well.
                if (token.equalsIgnoreCase("Basic")) {
                    continue;
                }

                String decoded = new String(Base64.decode(token));

                // A token that decodes to an empty string leaves creds null, which is reported as
                // NOT_FOUND.
                if (!decoded.equals("")) {
                    // Splits at the first colon only, so the decoded text "user:a:b" gives
                    // username "user" and password "a:b".
                    int sepidx = decoded.indexOf(":");
                    String email = decoded.substring(0, sepidx);
                    String password = decoded.substring(sepidx + 1);

                    creds = new Creds();
                    creds.username = email;
                    creds.password = password;

                    // only the first credentials token in the header is used
                }
                // Stops after the first token that is not the scheme word, whether or not that
                // token produced credentials.
                break;
            }

            return creds;
        }
    }

    /**
     * Also a non-static inner class, so it shares the enclosing validateCredentials hook.
     */
    private class WSSecurityAuth {
        private boolean validNamespace(String namespaceURI) {
            if (namespaceURI == null) {
                return false;
            }
            // accepts any dated revision of the secext namespace
            if (namespaceURI.startsWith("http://schemas.xmlsoap.org/ws/200") && namespaceURI.endsWith("/secext")) {
                return true;
            }
            return false;
        }

        public int authenticate(SOAPRequest soapRequest) {
            // Scans the SOAP header elements in order; only the first Security element is acted
            // on, because the loop either breaks or throws there.
            List headers = soapRequest.getRequestMessage().getHeaderElements();
            Creds creds = null;
            for (Iterator it = headers.iterator(); it.hasNext(); ) {
                Node headerNode = (Node) it.next();
                String namespaceURI = headerNode.getNamespaceURI();
                String localName = headerNode.getLocalName();

                if (validNamespace(namespaceURI) && "Security".equals(localName)) {
                    log.debug("Found <Security> element");
                    Node firstChild = headerNode.getFirstChild();
                    // Skips whitespace text and other non-element nodes, so that the first real
                    // child element is the one tested.
                    while (firstChild != null && firstChild.getNodeType() != Node.ELEMENT_NODE) {
                        firstChild = firstChild.getNextSibling();
                    }
                    if (firstChild != null && validNamespace(firstChild.getNamespaceURI()) && "UsernameToken".equals(firstChild.getLocalName())) {
                        log.debug("Found <UsernameToken> element");
                        creds = handleUsernameToken(firstChild);
                        break;
                    } else {
                        // A Security header whose first element is not a UsernameToken throws
                        // instead of returning NOT_FOUND, so the exception leaves doFilter rather
                        // than producing a 401.
                        throw new IllegalArgumentException("No WS-Security <UsernameToken> element found");
                    }
                }
            }

            // No Security header was found, so the request carried credentials in neither scheme.
            if (creds == null) {
                return AUTHENTICATION_NOT_FOUND;
            }
            boolean valid = false;
            try {
                valid = validateCredentials(creds.username, creds.password, soapRequest);
            } catch (Throwable t) {
                log.error(t.getMessage(), t);
            }
            return valid ? AUTHENTICATION_SUCCESS : AUTHENTICATION_FAILED;

        }

        private Creds handleUsernameToken(Node node) {
            Node uNode = null;
            Node pNode = null;
            NodeList children = node.getChildNodes();
            // Text nodes have no namespace, so validNamespace rejects them; if several Username or
            // Password elements match, the last one wins.
            for (int i = 0; i < children.getLength(); i++) {
                Node n = children.item(i);
                if (validNamespace(n.getNamespaceURI()) && "Username".equals(n.getLocalName())) {
                    log.debug("Found <Username> element");
                    uNode = n;
                }
                if (validNamespace(n.getNamespaceURI()) && "Password".equals(n.getLocalName())) {
                    // only passwords of a cleartext Type are accepted
                    NamedNodeMap nl = n.getAttributes();
                    // Only a Password whose Type attribute ends in PasswordText is taken. One with
                    // any other Type, or with no Type, is ignored and leads to the exception
                    // below.
                    Node pwtype = nl.getNamedItem("Type");
                    if (pwtype != null && pwtype.getNodeValue() != null) {
                        if (pwtype.getNodeValue().endsWith("PasswordText")) {
                            log.debug("Found cleartext <Password> element");
                            pNode = n;
                        }
                    }
                }
            }
            if (uNode == null) {
                throw new IllegalArgumentException("No <Username> element found in WS-Security header");
            }
            if (pNode == null) {
                throw new IllegalArgumentException("No cleartext <Password> element found in WS-Security header");
            }
            Creds creds = new Creds();
            // Each value is the text of that element's first child node.
            creds.username = uNode.getFirstChild().getNodeValue();
            creds.password = pNode.getFirstChild().getNodeValue();
            return creds;
        }
    }

}
