/*
 * Checks that ResourceDefinitionLocator, set up through a Spring context as a bean with a
 * definitionPath, loads the example WSDL and reports a missing file as a LocatorException.
 */
package org.vellera.client.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.namespace.QName;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.vellera.core.LocatorException;

public class ResourceDefinitionLocatorTest {

    /**
     * Registering the bean with a property value lets Spring turn the "file:" string into the
     * resource the locator reads; refresh must run before getBean.
     */
    private static ResourceDefinitionLocator locator(String path) {
        GenericApplicationContext context = new GenericApplicationContext();
        context.registerBean("locator", ResourceDefinitionLocator.class,
            bd -> bd.getPropertyValues().add("definitionPath", path));
        context.refresh();
        return (ResourceDefinitionLocator) context.getBean("locator");
    }

    @Test
    public void locatesTheExampleWsdl() throws Exception {
        assertNotNull(locator("file:src/main/webapp/echo.wsdl").locate()
            .getPortType(new QName("urn:org.vellera.example.echo.Echo", "EchoPortType")));
    }

    @Test
    public void missingFileIsALocatorException() throws Exception {
        try {
            locator("file:src/main/webapp/missing.wsdl").locate();
            fail();
        } catch (LocatorException e) {
            // The message is printed on failure and must end with the missing file's name.
            assertTrue(e.getMessage(), e.getMessage().endsWith("missing.wsdl"));
        }
    }
}
