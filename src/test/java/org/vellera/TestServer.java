package org.vellera;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.servlet.DispatcherServlet;
import org.vellera.core.io.IOUtil;

/**
 * Jetty on a free loopback port, serving either the example web application as it ships or a
 * DispatcherServlet at /services/* with a test context.
 */
public class TestServer {

    private final Server _server;

    private TestServer(Handler handler) throws Exception {
        // Port 0 makes the system pick a free port, so test classes can run servers side by side;
        // url reads the real port back.
        _server = new Server(new InetSocketAddress("127.0.0.1", 0));
        _server.setHandler(handler);
        // start returns only once the server is serving, so requests can be made straight after
        // construction.
        _server.start();
    }

    public static TestServer startExample() throws Exception {
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // The web application loads classes from the test's class path first, so it shares the
        // classes under test rather than loading its own copies.
        webapp.setParentLoaderPriority(true);
        return new TestServer(webapp);
    }

    public static TestServer startServices(String contextConfigLocation) throws Exception {
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder holder = new ServletHolder(new DispatcherServlet());
        holder.setInitParameter("contextConfigLocation", contextConfigLocation);
        // The servlet context's Spring beans are looked up by the path after /services, for
        // example /services/failing.
        context.addServlet(holder, "/services/*");
        return new TestServer(context);
    }

    public String url(String path) {
        return _server.getURI().resolve(path).toString();
    }

    public void stop() throws Exception {
        _server.stop();
    }

    /**
     * Sends a request and reads the answer, without following redirects.
     */
    public static Response call(String method, String url, String contentType, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are left unfollowed so a test can assert on the 302 and its Location header.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod(method);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            conn.getOutputStream().write(body.getBytes("UTF-8"));
        }
        Response response = new Response();
        response.status = conn.getResponseCode();
        response.contentType = conn.getContentType();
        response.location = conn.getHeaderField("Location");
        // HttpURLConnection throws on getInputStream for error statuses, so bodies of 400 and
        // above, such as SOAP faults with 500, come from the error stream.
        InputStream in = response.status < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The error stream can be null when the server sent no body, which then reads as an empty
        // string.
        if (in != null) {
            IOUtil.copy(in, out);
        }
        response.body = out.toString("UTF-8");
        return response;
    }

    public static class Response {
        public int status;
        public String contentType;
        public String location;
        public String body;
    }
}
