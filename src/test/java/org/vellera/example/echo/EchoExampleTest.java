/*
 * End-to-end tests against two Jetty servers started once for the class: the shipped echo web
 * application and a services context from test-services.xml. Requests go through the client proxy
 * as well as through raw HTTP. They check a round-trip echo, the HTML page and the ?wsdl redirect,
 * and SOAP faults for bad input. They also check that an exception thrown by a service reaches the
 * caller rebuilt, and that an unreachable server ends in ProxyException.
 */
package org.vellera.example.echo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.vellera.TestServer;
import org.vellera.client.ProxyException;
import org.vellera.client.proxy.ServiceProxyFactoryBean;
import org.vellera.client.support.StaticEndpointLocator;
import org.vellera.core.SOAPConstants;
import org.vellera.core.SOAPFault;
import org.vellera.core.SOAPFaultException;
import org.vellera.core.SOAPMessage;
import org.vellera.core.SOAPMessageImpl;

/**
 * The echo web application as it ships, in Jetty, called as the README says.
 */
public class EchoExampleTest {

    /**
     * Serves the example web application as shipped, with its own configuration.
     */
    private static TestServer _example;
    private static TestServer _services;

    @BeforeClass
    public static void start() throws Exception {
        _example = TestServer.startExample();
        _services = TestServer.startServices("classpath:org/vellera/test-services.xml");
    }

    @AfterClass
    public static void stop() throws Exception {
        _example.stop();
        _services.stop();
    }

    static EchoRequestDocument request(String message) {
        EchoRequestDocument request = EchoRequestDocument.Factory.newInstance();
        request.addNewEchoRequest().setMessage(message);
        return request;
    }

    /**
     * Every call builds a new proxy bound to the one URL given.
     */
    static Echo proxy(String url) throws Exception {
        return (Echo) ServiceProxyFactoryBean.getClientProxy(Echo.class, new StaticEndpointLocator(url));
    }

    @Test
    public void echoesThroughTheClientProxy() throws Exception {
        // The request goes out through the proxy, the web application's echo service and back.
        EchoResponseDocument response = proxy(_example.url("/services/echo")).echo(request("Hello, VelleRa"));
        assertEquals("Hello, VelleRa", response.getEchoResponse().getMessage());
    }

    @Test
    public void getShowsThePageAndWsdlRedirectsToTheWsdl() throws Exception {
        // A plain GET on the service URL gives an HTML description page rather than a SOAP answer.
        TestServer.Response page = TestServer.call("GET", _example.url("/services/echo"), null, null);
        assertEquals(200, page.status);
        assertTrue(page.contentType.startsWith("text/html"));
        assertTrue(page.body.contains("SOAP 1.1 web service"));

        // Adding ?wsdl gives a redirect to the WSDL file; call leaves it unfollowed so status and
        // Location can be checked.
        TestServer.Response redirect = TestServer.call("GET", _example.url("/services/echo?wsdl"), null, null);
        assertEquals(302, redirect.status);
        assertTrue(redirect.location, redirect.location.endsWith("/echo.wsdl"));
        TestServer.Response wsdl = TestServer.call("GET", redirect.location, null, null);
        assertEquals(200, wsdl.status);
        assertTrue(wsdl.body.contains("name=\"EchoPortType\""));
    }

    /**
     * A fault must come with status 500; its body is parsed under its own Content-Type and read as
     * a SOAPFault.
     */
    private static SOAPFault fault(TestServer.Response response) throws Exception {
        assertEquals(500, response.status);
        Map headers = new HashMap();
        headers.put("Content-Type", response.contentType);
        SOAPMessage message = new SOAPMessageImpl(new ByteArrayInputStream(response.body.getBytes("UTF-8")), headers);
        assertTrue(message.isFault());
        return new SOAPFault(message.getFirstBodyElement());
    }

    @Test
    public void badRequestsAnswerWithFaults() throws Exception {
        String url = _example.url("/services/echo");
        // A body that is not XML fails at parsing, before any service is looked for.
        SOAPFault parse = fault(TestServer.call("POST", url, "text/xml", "this is not XML"));
        assertEquals("Error parsing SOAP request message!", parse.getFaultString());

        // A well-formed envelope whose body element matches no method of the service.
        String unknown = "<soap:Envelope xmlns:soap='" + SOAPConstants.NS_URI_SOAP_ENV + "'><soap:Body>"
            + "<x:Unknown xmlns:x='urn:x'/></soap:Body></soap:Envelope>";
        SOAPFault noMethod = fault(TestServer.call("POST", url, "text/xml", unknown));
        assertTrue(noMethod.getFaultString(), noMethod.getFaultString().startsWith("Unable to find service method"));
        // The fault detail rebuilds into a SOAPFaultException on the caller's side.
        assertEquals(SOAPFaultException.class, noMethod.toException().getClass());
    }

    @Test
    public void serviceExceptionReachesTheCaller() throws Exception {
        try {
            // The failing service throws an IllegalArgumentException with a cause; the proxy
            // rebuilds it from the fault detail and throws it.
            proxy(_services.url("/services/failing")).echo(request("hi"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("refused: hi", e.getMessage());
            assertEquals("no echo today", e.getCause().getMessage());
            // The top stack frame is the server's FailingEcho, which shows the trace came from the
            // server and not from the client.
            assertEquals(FailingEcho.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test(expected = ProxyException.class)
    public void noServerEndsInProxyException() throws Exception {
        // Binding port 0 and closing the socket yields a port with, most likely, nothing listening
        // on it, so the connection fails and the proxy wraps the failure in ProxyException.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        proxy("http://127.0.0.1:" + port + "/services/echo").echo(request("anyone?"));
    }
}
