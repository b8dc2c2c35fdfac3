/*
 * Loads a WSDL definition from a Spring resource location. Both setters must be called before
 * locate, since a null context fails on its first line. The path is resolved through the injected
 * ApplicationContext, checked for existence, then parsed by a new WSDL4J reader.
 */
package org.vellera.client.support;

import java.io.IOException;
import java.io.InputStream;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.vellera.core.DefinitionLocator;
import org.vellera.core.LocatorException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.io.Resource;
import org.xml.sax.InputSource;

/**
 * Locate a WSDL definition from a file specified as a Spring URL location string
 */
public class ResourceDefinitionLocator implements DefinitionLocator, ApplicationContextAware {
    private String _definitionPath;
    private ApplicationContext _context;

    public Definition locate() throws LocatorException, WSDLException, IOException {
        Resource res = _context.getResource(_definitionPath);
        if (!res.exists()) {
            throw new LocatorException("WSDL Definition does not exist: " + res.getFilename());
        }

        // create new WSDL factory
        WSDLFactory factory = WSDLFactory.newInstance();
        // create new WSDL reader
        WSDLReader reader = factory.newWSDLReader();
        // read in WSDL file
        InputStream in = res.getInputStream();
        try {
            // The resource's file name goes in as the document base URI, and the finally block
            // closes the stream whether parsing succeeds or throws.
            return reader.readWSDL(res.getFilename(), new InputSource(in));
        } finally {
            in.close();
        }
    }

    public void setApplicationContext(ApplicationContext ctx) {
        _context = ctx;
    }

    public void setDefinitionPath(String path) {
        _definitionPath = path;
    }
}
