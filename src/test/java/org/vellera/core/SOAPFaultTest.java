/*
 * Tests SOAPFault on both sides of the wire. Faults are written into a SOAP message, serialized
 * and parsed again by the send helper. A full exception chain must come back with the same
 * classes, messages and stack traces. An exception class that can't be loaded must give no
 * exception, while the fault resolver still turns the fault into a SOAPFaultException.
 */
package org.vellera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import org.vellera.client.support.SimpleFaultResolver;
import org.w3c.dom.Element;

public class SOAPFaultTest {

    /**
     * Writes the element as the body of a new message and parses the bytes with a text/xml header,
     * so the fault is read as a receiver would see it.
     */
    private static SOAPMessage send(Element body) throws Exception {
        SOAPMessage message = new SOAPMessageImpl();
        message.addBodyElement(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        Map headers = new HashMap();
        headers.put("Content-Type", "text/xml");
        return new SOAPMessageImpl(new ByteArrayInputStream(out.toByteArray()), headers);
    }

    /**
     * Each frame is compared as one formatted string, so a failure shows the whole frame that
     * differs.
     */
    private static void assertSameTrace(Throwable expected, Throwable actual) {
        StackTraceElement[] e = expected.getStackTrace();
        StackTraceElement[] a = actual.getStackTrace();
        assertEquals(e.length, a.length);
        for (int i = 0; i < e.length; i++) {
            assertEquals(e[i].getClassName() + "." + e[i].getMethodName() + "(" + e[i].getFileName() + ":"
                + e[i].getLineNumber() + ")", a[i].getClassName() + "." + a[i].getMethodName() + "("
                + a[i].getFileName() + ":" + a[i].getLineNumber() + ")");
        }
    }

    @Test
    public void faultRoundTripRebuildsException() throws Exception {
        IOException cause = new IOException("disk gone");
        IllegalStateException error = new IllegalStateException("boom", cause);
        SOAPFault fault = new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, "it failed", "urn:actor");
        fault.addDetail(error);

        // The fault travels through a real serialization, so namespace declarations written by
        // toElement must survive parsing.
        SOAPMessage response = send(fault.toElement());
        assertTrue(response.isFault());
        SOAPFault read = new SOAPFault(response.getFirstBodyElement());

        assertEquals("it failed", read.getFaultString());
        Element again = read.toElement();
        // Written again after reading, the code keeps its "soap" prefix, which shows the prefix
        // made the round trip.
        assertEquals("soap:Server", again.getElementsByTagName("faultcode").item(0).getTextContent());
        assertEquals("urn:actor", again.getElementsByTagName("faultactor").item(0).getTextContent());
        Exception rebuilt = read.toException();
        assertEquals(IllegalStateException.class, rebuilt.getClass());
        assertEquals("boom", rebuilt.getMessage());
        assertSameTrace(error, rebuilt);
        assertEquals(IOException.class, rebuilt.getCause().getClass());
        assertEquals("disk gone", rebuilt.getCause().getMessage());
        assertSameTrace(cause, rebuilt.getCause());
    }

    @Test
    public void unknownExceptionClassGivesNoException() throws Exception {
        SOAPFault fault = new SOAPFault(SOAPConstants.FAULT_CODE_CLIENT, "odd", null);
        fault.addDetail(new RuntimeException("x"));
        Element element = fault.toElement();
        Element exception = (Element) element.getElementsByTagNameNS(SOAPConstants.NS_EXCEPTION, "Exception").item(0);
        // Renaming the class to one that doesn't exist makes Class.forName fail in readException.
        exception.setAttribute("className", "no.such.MissingException");

        SOAPFault read = new SOAPFault(send(element).getFirstBodyElement());

        assertNull(read.toException());
        // With no exception to rebuild, SimpleFaultResolver still gives a SOAPFaultException
        // carrying the fault string.
        Exception resolved = new SimpleFaultResolver().resolveFault(read);
        assertEquals(SOAPFaultException.class, resolved.getClass());
        assertEquals("odd", resolved.getMessage());
        // A fault without any detail has nothing to rebuild and gives null.
        assertNull(new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, "plain", null).toException());
    }
}
