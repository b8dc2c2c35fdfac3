/*
 * Serves one fixed endpoint URL, set through a constructor or a setEndpoint overload; the String
 * forms throw MalformedURLException on a bad URL.
 */
package org.vellera.client.support;

import java.net.MalformedURLException;
import java.net.URL;

import org.vellera.core.Endpoint;
import org.vellera.core.EndpointLocator;
import org.vellera.core.LocatorException;

/**
 * Resolver for an explicit, statically configured endpoint.
 */
public class StaticEndpointLocator implements EndpointLocator {
    private URL _endpoint;

    public StaticEndpointLocator() {
    }

    public StaticEndpointLocator(String endpoint) throws MalformedURLException {
        _endpoint = new URL(endpoint);
    }

    public StaticEndpointLocator(URL endpoint) {
        _endpoint = endpoint;
    }

    public Endpoint locate() throws LocatorException {
        // The anonymous Endpoint reads the field on every toURL call, so a later setEndpoint
        // changes what earlier located endpoints return; with no URL set it returns null.
        return new Endpoint() {
            public URL toURL() {
                return _endpoint;
            }
        };
    }

    public void setEndpoint(URL endpoint) {
        _endpoint = endpoint;
    }

    public void setEndpoint(String endpoint) throws MalformedURLException {
        _endpoint = new URL(endpoint);
    }
}
