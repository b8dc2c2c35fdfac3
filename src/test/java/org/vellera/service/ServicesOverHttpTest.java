/*
 * Runs each test against one embedded HTTP server, which is started once from a classpath service
 * configuration before all tests and stopped after them. Tests reach services in two ways: through
 * client proxies bound to a fixed URL, which also implement Stub for timeouts, retries and SOAP
 * interceptors, or by posting hand-built SOAP envelopes and checking the raw HTTP status and body.
 * The nested public classes supply the service behaviour, credential check, stopping filter and
 * method interceptor that the tests expect behind the matching paths.
 */
package org.vellera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.activation.DataHandler;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.vellera.TestServer;
import org.vellera.client.ProxyException;
import org.vellera.client.Stub;
import org.vellera.client.proxy.ServiceProxyFactoryBean;
import org.vellera.client.support.BasicAuthInterceptor;
import org.vellera.client.support.StaticEndpointLocator;
import org.vellera.core.io.IOUtil;
import org.vellera.core.io.StreamDataSource;
import org.vellera.example.echo.Echo;
import org.vellera.example.echo.EchoImpl;
import org.vellera.example.echo.EchoRequestDocument;
import org.vellera.example.echo.EchoResponseDocument;
import org.vellera.service.support.AbstractAuthFilter;

/**
 * Services exported in Jetty (test-services.xml) and called through client proxies.
 */
public class ServicesOverHttpTest {

    /**
     * Shared by every test; it is set in start, so proxy and every url call depend on start having
     * run first.
     */
    private static TestServer _server;

    @BeforeClass
    public static void start() throws Exception {
        _server = TestServer.startServices("classpath:org/vellera/test-services.xml");
    }

    @AfterClass
    public static void stop() throws Exception {
        _server.stop();
    }

    /**
     * The raw Class lets one helper serve both Echo and Attachments; callers cast the result to
     * the interface and, where needed, to Stub.
     */
    private static Object proxy(Class iface, String path) throws Exception {
        return ServiceProxyFactoryBean.getClientProxy(iface, new StaticEndpointLocator(_server.url(path)));
    }

    private static EchoRequestDocument request(String message) {
        EchoRequestDocument request = EchoRequestDocument.Factory.newInstance();
        request.addNewEchoRequest().setMessage(message);
        return request;
    }

    /**
     * A null header leaves out the Header element entirely, so envelope(null, "x") yields a
     * Body-only envelope. The message is pasted in without escaping, so it must be plain XML-safe
     * text.
     */
    private static String envelope(String header, String message) {
        return "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'>\n"
            + (header == null ? "" : "  <soap:Header>\n" + header + "  </soap:Header>\n")
            + "  <soap:Body><e:EchoRequest xmlns:e='http://vellera.sf.net/1.1/example/echo'><e:message>" + message
            + "</e:message></e:EchoRequest></soap:Body>\n</soap:Envelope>";
    }

    /** Takes longer than the client's timeout the first time it sees a message. */
    public static class SlowEcho extends EchoImpl {
        /**
         * The set is synchronized because the server may run echo on several threads at once; it
         * only ever grows for the life of the server.
         */
        private final Set _seen = Collections.synchronizedSet(new HashSet());

        public EchoResponseDocument echo(EchoRequestDocument request) {
            // add returns true only the first time a message is seen, so only the first call for
            // each message sleeps 1500 ms, and any repeat answers at once.
            if (_seen.add(request.getEchoRequest().getMessage())) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that sleep cleared, so the thread still shows it
                    // was interrupted.
                    Thread.currentThread().interrupt();
                }
            }
            return super.echo(request);
        }
    }

    @Test
    public void timeoutIsRetriedOnlyWhenTheStubSaysSo() throws Exception {
        Object proxy = proxy(Echo.class, "/services/slow");
        Stub stub = (Stub) proxy;
        // 700 ms is shorter than the 1500 ms first-call sleep, so a call with a new message must
        // time out.
        stub.setTimeout(700);
        try {
            ((Echo) proxy).echo(request("no retry"));
            fail();
        } catch (ProxyException e) {
            // With no retry set, the timeout reaches the caller wrapped in ProxyException.
            assertTrue(e.getCause() instanceof java.net.SocketTimeoutException);
        }
        // "retried" is a new message, so the first attempt sleeps and times out again; the one
        // allowed retry then finds the message already seen and returns at once.
        stub.setRetryOnTimeout(true);
        stub.setRetryCount(1);
        assertEquals("retried", ((Echo) proxy).echo(request("retried")).getEchoResponse().getMessage());
    }

    /** Knows one user, alice, with the password secret. */
    public static class AliceAuthFilter extends AbstractAuthFilter {
        /**
         * The constants are on the left, so a null username or password yields false rather than
         * an exception.
         */
        protected boolean validateCredentials(String username, String password, SOAPRequest request) {
            return "alice".equals(username) && "secret".equals(password);
        }
    }

    @Test
    public void authFilterChecksBasicAndWSSecurityCredentials() throws Exception {
        Object proxy = proxy(Echo.class, "/services/auth");
        ((Stub) proxy).addSoapInterceptor(new BasicAuthInterceptor("alice", "secret"));
        assertEquals("basic", ((Echo) proxy).echo(request("basic")).getEchoResponse().getMessage());

        // A second proxy is used so the correct Basic credentials added above do not travel with
        // this call.
        Object wrong = proxy(Echo.class, "/services/auth");
        ((Stub) wrong).addSoapInterceptor(new BasicAuthInterceptor("alice", "guess"));
        try {
            ((Echo) wrong).echo(request("wrong"));
            fail();
        } catch (ProxyException e) {
            assertEquals("Unauthorized", e.getCause().getMessage());
        }

        // A WS-Security UsernameToken with a plain-text password, sent in the SOAP header instead
        // of Basic auth.
        String security =
            "    <wsse:Security xmlns:wsse='http://schemas.xmlsoap.org/ws/2002/07/secext'>\n"
            + "      <wsse:UsernameToken>\n"
            + "        <wsse:Username>alice</wsse:Username>\n"
            + "        <wsse:Password Type='wsse:PasswordText'>secret</wsse:Password>\n"
            + "      </wsse:UsernameToken>\n"
            + "    </wsse:Security>\n";
        TestServer.Response ws = TestServer.call("POST", _server.url("/services/auth"), "text/xml",
            envelope(security, "ws-security"));
        assertEquals(200, ws.status);
        assertTrue(ws.body.contains("ws-security"));
        // Only the password text matches ">secret<", so the username stays alice and only the
        // password is wrong.
        assertEquals(401, TestServer.call("POST", _server.url("/services/auth"), "text/xml",
            envelope(security.replace(">secret<", ">guess<"), "x")).status);
        // No header and no Basic credentials at all is also refused with 401.
        assertEquals(401, TestServer.call("POST", _server.url("/services/auth"), "text/xml", envelope(null, "x")).status);
        // A Security element with no UsernameToken is expected to give a 500 fault naming
        // IllegalArgumentException, not a 401.
        TestServer.Response empty = TestServer.call("POST", _server.url("/services/auth"), "text/xml",
            envelope("<wsse:Security xmlns:wsse='http://schemas.xmlsoap.org/ws/2002/07/secext'/>\n", "x"));
        assertEquals(500, empty.status);
        assertTrue(empty.body.contains("className=\"java.lang.IllegalArgumentException\""));

        // The same envelope without credentials succeeds on /services/open, so the 401s above come
        // from the auth path alone.
        assertEquals(200, TestServer.call("POST", _server.url("/services/open"), "text/xml", envelope(null, "x")).status);
    }

    public interface Attachments {
        DataHandler label(EchoRequestDocument label, DataHandler data);
    }

    /** Answers with the label's message followed by the attachment's bytes. */
    public static class LabelAttachments implements Attachments {
        public DataHandler label(EchoRequestDocument label, DataHandler data) {
            try {
                // Both directions use UTF-8, so label "tag" with bytes "payload" gives
                // "tag:payload".
                String text = label.getEchoRequest().getMessage() + ":"
                    + new String(IOUtil.toBytes(data.getInputStream()), "UTF-8");
                return new DataHandler(new StreamDataSource("labelled", text.getBytes("UTF-8"), "text/plain"));
            } catch (java.io.IOException e) {
                // label declares no checked exceptions, so the IOException is wrapped in an
                // unchecked one.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void attachmentsTravelBothWays() throws Exception {
        Attachments proxy = (Attachments) proxy(Attachments.class, "/services/attachments");
        DataHandler data = new DataHandler(new StreamDataSource("data", "payload".getBytes("UTF-8"),
            "application/octet-stream"));

        DataHandler answer = proxy.label(request("tag"), data);

        assertEquals("tag:payload", new String(IOUtil.toBytes(answer.getInputStream()), "UTF-8"));
        assertEquals("text/plain", answer.getContentType());
    }

    /** Stops every call, with the given status when it is not 0. */
    public static class StopFilter implements ServiceFilter {
        /**
         * 0 means the filter leaves the response status as it is.
         */
        private int _status;

        public void setStatus(int status) {
            _status = status;
        }

        public boolean doFilter(SOAPRequest request, SOAPResponse response, ServiceFilterChain chain) {
            if (_status != 0) {
                chain.setStatus(_status);
            }
            // Returning false stops the chain, so the service is never called; the test expects
            // 403 where a status is set and 500 where none is.
            return false;
        }
    }

    @Test
    public void filterThatStopsTheCallSetsTheStatus() throws Exception {
        assertEquals(403, TestServer.call("POST", _server.url("/services/forbidden"), "text/xml", envelope(null, "x")).status);
        assertEquals(500, TestServer.call("POST", _server.url("/services/stopped"), "text/xml", envelope(null, "x")).status);
    }

    /** Puts brackets around the echoed message. */
    public static class BracketInterceptor implements MethodInterceptor {
        public Object invoke(MethodInvocation invocation) throws Throwable {
            // The service runs first, and the interceptor then edits its response, so "x" comes
            // back as "[x]".
            EchoResponseDocument response = (EchoResponseDocument) invocation.proceed();
            response.getEchoResponse().setMessage("[" + response.getEchoResponse().getMessage() + "]");
            return response;
        }
    }

    @Test
    public void aopInterceptorRunsAroundTheService() throws Exception {
        Echo proxy = (Echo) proxy(Echo.class, "/services/wrapped");
        assertEquals("[x]", proxy.echo(request("x")).getEchoResponse().getMessage());
    }
}
