/*
 * Command-line client for the echo service: it builds a proxy for the Echo interface bound to the
 * URL given, sends the message in an EchoRequest document and prints the message that comes back.
 */
package org.vellera.example.echo;

import org.vellera.client.proxy.ServiceProxyFactoryBean;
import org.vellera.client.support.StaticEndpointLocator;

/**
 * Calls the echo service: java org.vellera.example.echo.EchoClient URL MESSAGE
 */
public class EchoClient {

    public static void main(String[] args) throws Exception {
        // Exactly two arguments are needed, the endpoint URL and the message; otherwise it prints
        // usage and exits with status -1.
        if (args.length != 2) {
            System.err.println("usage: EchoClient URL MESSAGE");
            System.exit(-1);
        }
        // The proxy turns each interface call into a SOAP request to the fixed endpoint in
        // args[0].
        Echo echo = (Echo) ServiceProxyFactoryBean.getClientProxy(Echo.class, new StaticEndpointLocator(args[0]));
        EchoRequestDocument request = EchoRequestDocument.Factory.newInstance();
        request.addNewEchoRequest().setMessage(args[1]);
        System.out.println(echo.echo(request).getEchoResponse().getMessage());
    }
}
