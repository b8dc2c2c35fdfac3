/*
 * Sends a SOAP request as an HTTP POST with Commons HttpClient and fills a response message from
 * the reply. The instance send methods take the timeout and retry settings from AbstractTransport,
 * build PostOptions, and call the static post, which does the network work. On a socket timeout,
 * thrown directly or as the cause of an HttpException, send hands over to retry when
 * retry-on-timeout is on. Every checked failure leaves send as a TransportException. The static
 * post overloads can also be called directly.
 */
package org.vellera.client.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;
import org.vellera.core.EndpointLocator;
import org.vellera.core.LocatorException;
import org.vellera.core.SOAPException;
import org.vellera.core.SOAPMessage;
import org.vellera.core.SOAPMessageImpl;
import org.vellera.core.TransportException;
import org.vellera.core.transport.AbstractTransport;

/**
 * Low-level HTTP transport that sends a SOAP request over HTTP and blocks until the response is received. It has an
 * internal retry mechanism which will be invoked in the event of a socket timeout.
 */
public class HttpTransport extends AbstractTransport {
    private static final Log LOG = LogFactory.getLog(HttpTransport.class);
    /**
     * Fallback timeout in milliseconds, used when getTimeout returns zero or less and by the
     * shorter static post overloads.
     */
    private static final int DEFAULT_TIMEOUT = 30000;

    public HttpTransport() {
    }

    public SOAPMessage send(final SOAPMessage request, final EndpointLocator locator)
            throws TransportException, XmlException {
        // Convenience form: a new empty SOAPMessageImpl is filled and returned.
        return send(request, new SOAPMessageImpl(), locator);
    }

    public SOAPMessage send(final SOAPMessage request, final SOAPMessage response, final EndpointLocator locator)
            throws TransportException, XmlException {
        try {
            // A non-positive configured timeout falls back to 30000 ms; e.g. a getTimeout of 0
            // gives a 30 s limit. The long is narrowed to int for PostOptions.
            long timeout = getTimeout() > 0 ? getTimeout() : DEFAULT_TIMEOUT;
            // Send underlying HTTP request
            PostOptions opts = new PostOptions();
            opts.setTimeout((int) timeout);
            opts.setAutoRetry(getRetryOnTimeout());
            opts.setRetryCount(getRetryCount());

            // post fills response in place, so the same object is returned on success.
            post(locator, request, response, opts);
            if (LOG.isDebugEnabled()) {
                LOG.debug(">>> SOAP response");
                LOG.debug(response);
            }
            return response;
        } catch (SocketTimeoutException e) {
            // Only a timeout, thrown as is or as the cause of an HttpException, is retried, and
            // only when retry-on-timeout is enabled. Any other failure, or retries that run out,
            // ends in a TransportException.
            if (getRetryOnTimeout() && retry(request, response, locator, getRetryCount())) {
                return response;
            }
            throw new TransportException("Caught client-side timeout", e);
        } catch (HttpException e) {
            // An HttpException whose cause is not a socket timeout, such as the one post throws
            // for a 404 status, is never retried.
            Throwable cause = e.getCause();
            if ((cause instanceof SocketTimeoutException) && getRetryOnTimeout() &&
                    retry(request, response, locator, getRetryCount())) {
                return response;
            }
            throw new TransportException("Caught client-side HTTP exception", e);
        } catch (LocatorException e) {
            throw new TransportException("Error locating target endpoint", e);
        } catch (SOAPException e) {
            throw new TransportException("Caught client-side SOAP exception", e);
        } catch (IOException e) {
            throw new TransportException("Caught client-side I/O exception", e);
        }
    }

    /**
     * Re-sends the request up to retryCount times with the same options send builds, writing into
     * the same response object. It returns true on the first attempt that completes and false once
     * every attempt has timed out. A retryCount of zero or less makes no attempt and returns
     * false, so send throws its timeout TransportException. A non-timeout failure ends the loop at
     * once as a TransportException.
     */
    protected boolean retry(final SOAPMessage request, final SOAPMessage response, final EndpointLocator locator,
            final int retryCount) throws TransportException, XmlException {
        for (int i = retryCount; i > 0; i--) {
            try {
                long timeout = getTimeout() > 0 ? getTimeout() : DEFAULT_TIMEOUT;
                // Send underlying HTTP request
                PostOptions opts = new PostOptions();
                opts.setTimeout((int) timeout);
                opts.setAutoRetry(getRetryOnTimeout());
                opts.setRetryCount(getRetryCount());

                post(locator, request, response, opts);
                if (LOG.isDebugEnabled()) {
                    LOG.debug(">>> SOAP response");
                    LOG.debug(response);
                }
            } catch (SocketTimeoutException e) {
                // A timeout only uses up this attempt; the loop goes on with i one lower.
                continue;
            } catch (HttpException e) {
                Throwable cause = e.getCause();
                if (cause instanceof SocketTimeoutException) {
                    continue;
                }
                throw new TransportException("Caught client-side HTTP exception", e);
            } catch (LocatorException e) {
                throw new TransportException("Error locating target endpoint", e);
            } catch (SOAPException e) {
                throw new TransportException("Caught client-side SOAP exception", e);
            } catch (IOException e) {
                throw new TransportException("Caught client-side I/O exception", e);
            }
            if (LOG.isInfoEnabled()) {
                LOG.info("Response received after " + (retryCount - i) + " retries");
            }
            // Reached only when post returned without exception, since every catch either
            // continues or throws.
            return true;
        }
        return false;
    }

    /**
     * Creates the response message, posts with the default options and returns it.
     */
    public static SOAPMessage post(EndpointLocator locator, SOAPMessage request)
            throws LocatorException, SOAPException, HttpException, IOException {
        SOAPMessage response = new SOAPMessageImpl();
        post(locator, request, response);
        return response;
    }

    /**
     * Posts with a 30000 ms timeout, no auto-retry and a retry count of zero, unless the
     * http.client.timeout system property overrides the timeout.
     */
    public static void post(EndpointLocator locator, SOAPMessage request, SOAPMessage response)
            throws LocatorException, SOAPException, HttpException, IOException {
        // 30s read timeout
        PostOptions opts = new PostOptions();
        opts.setTimeout(DEFAULT_TIMEOUT);
        opts.setAutoRetry(false);
        opts.setRetryCount(0);
        post(locator, request, response, opts);
    }

    /**
     * Performs one HTTP POST. It builds the host and optional proxy configuration, serializes the
     * request and its MIME headers, and executes the method. The body of a 500 or 2xx reply is
     * read into response, and any other status is thrown as an HttpException with the status text.
     * The connection is released on every path.
     */
    public static void post(EndpointLocator locator, SOAPMessage request,
            SOAPMessage response, final PostOptions opts)
            throws LocatorException, SOAPException, HttpException, IOException {
        // When present and numeric, the http.client.timeout system property overwrites the timeout
        // in the caller's opts object itself; a non-numeric value is only logged and the passed
        // timeout stays.
        String httpClientTimeout = System.getProperty("http.client.timeout");
        if (httpClientTimeout != null) {
            try {
                opts.setTimeout(Integer.parseInt(httpClientTimeout));
            } catch (NumberFormatException e) {
                LOG.error("System property http.client.timeout contains an invalid value: " + httpClientTimeout);
            }
        }
        // The endpoint is resolved anew on each call, so every retry asks the locator again.
        URL url = locator.locate().toURL();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Posting request to " + url + " (path=" + url.getPath() + ")");
            LOG.debug("HTTP timeout is " + opts.getTimeout());
        }
        HostConfiguration config = new HostConfiguration();
        config.setHost(url.getHost(), url.getPort(), url.getProtocol());
        if (LOG.isDebugEnabled()) {
            LOG.debug("Host config: host=" + config.getHost() + ", port=" + config.getPort() + ", protocol="
                    + config.getProtocol());
        }
        String proxyHost = System.getProperty("http.proxyHost");
        // The proxy port defaults to 8080 when only http.proxyHost is set. A non-numeric
        // http.proxyPort makes Integer.parseInt throw NumberFormatException, which none of send's
        // catch blocks handle.
        String proxyPort = System.getProperty("http.proxyPort", "8080");
        if (proxyHost != null) {
            config.setProxy(proxyHost, Integer.parseInt(proxyPort));
            if (LOG.isDebugEnabled()) {
                LOG.debug("Using HTTP proxy host " + proxyHost);
                LOG.debug("Using HTTP proxy port " + proxyPort);
            }
        }
        // A new HttpClient is built for every call, and the one timeout value is used as the read,
        // connection and connection-factory timeout.
        HttpClient client = new HttpClient();
        client.setHostConfiguration(config);
        client.setTimeout(opts.getTimeout());
        client.setConnectionTimeout(opts.getTimeout());
        client.setHttpConnectionFactoryTimeout(opts.getTimeout());

        PostMethod post = new PostMethod(url.getPath());
        post.setHttp11(true);
        try {
            // serialize the request into a buffer so its length is known before posting
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            request.writeTo(out);
            for (Iterator iter = request.getMimeHeaderNames(); iter.hasNext();) {
                String header = (String) iter.next();
                if (StringUtils.equalsIgnoreCase("content-length", header) ||
                        StringUtils.equalsIgnoreCase("host", header)) {
                    // content-length (buffer size) and host is determined by the underlying HTTP client, skipping
                    continue;
                }
                // Every other header, such as an Authorization header set by BasicAuthInterceptor,
                // is copied unchanged.
                post.addRequestHeader(header, request.getMimeHeader(header));
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Adding request header " + header + ": " + request.getMimeHeader(header));
                }
            }
            // A null or empty SOAP action still sends the header, valued as two double-quote
            // characters. A non-empty action replaces any SOAPAction header copied from the MIME
            // headers above.
            if (StringUtils.isEmpty(request.getSoapAction())) {
                post.addRequestHeader("SOAPAction", "\"\""); // blank SOAP Action
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Adding empty SOAPAction");
                }
            } else {
                post.setRequestHeader("SOAPAction", request.getSoapAction());
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Adding SOAPAction: " + request.getSoapAction());
                }
            }
            post.setRequestContentLength(out.size());
            post.setRequestBody(new ByteArrayInputStream(out.toByteArray()));
            int rc = client.executeMethod(post);

            // In case of soap-level error, response code will be 500 with
            // details in stream.
            if (rc == HttpStatus.SC_INTERNAL_SERVER_ERROR || (rc >= 200 && rc <= 299)) {
                // For example, rc 200, 204 or 500 reaches this branch, while 302 or 404 falls to
                // the HttpException below.
                InputStream in = post.getResponseBodyAsStream();
                // Response headers go into a plain map keyed by name; when a name repeats, the
                // last value wins.
                Map respHeaders = new HashMap();
                Header[] headers = post.getResponseHeaders();
                for (int i = 0; i < headers.length; i++) {
                    Header header = headers[i];
                    respHeaders.put(header.getName(), header.getValue());
                }
                response.readMessage(in, respHeaders);
            } else {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Received HTTP error on response: rc=" + rc + ", statusText="
                            + HttpStatus.getStatusText(rc));
                }
                // propagate this
                throw new HttpException(HttpStatus.getStatusText(rc));
            }
        } finally {
            // Release connection
            post.releaseConnection();
        }
    }

    /**
     * Mutable holder for one post call's timeout in milliseconds and its retry settings. send and
     * retry fill all three fields from the transport's configuration, and post may overwrite the
     * timeout from a system property.
     */
    public static class PostOptions {
        private int _timeout;
        private boolean _autoRetry;
        private int _retryCount;

        public boolean isAutoRetry() {
            return _autoRetry;
        }

        public void setAutoRetry(boolean autoRetry) {
            _autoRetry = autoRetry;
        }

        public int getRetryCount() {
            return _retryCount;
        }

        public void setRetryCount(int retryCount) {
            _retryCount = retryCount;
        }

        public int getTimeout() {
            return _timeout;
        }

        public void setTimeout(int timeout) {
            _timeout = timeout;
        }
    }

}
