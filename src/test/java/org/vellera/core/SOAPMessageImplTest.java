/*
 * Tests SOAPMessageImpl by writing messages out and reading them back under the Content-Type they
 * announce. A message with only XML parts goes out as text/xml. One with an attachment goes out as
 * multipart/related and brings the attachment back byte for byte. Missing, unsupported and
 * malformed Content-Type headers each fail with their own SOAPException message.
 */
package org.vellera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SOAPMessageImplTest {

    /**
     * Parsing is namespace-aware so that the elements added to messages keep their namespace URIs.
     */
    private static Element element(String xml) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return doc.getDocumentElement();
    }

    /**
     * The header is passed back under a lower-case key, so reading must accept the name regardless
     * of case.
     */
    private static SOAPMessage writeAndRead(SOAPMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        Map headers = new HashMap();
        // The Content-Type is taken from the written message, since with attachments it carries
        // the multipart parameters the reader needs.
        headers.put("content-type", message.getMimeHeader("Content-Type"));
        return new SOAPMessageImpl(new ByteArrayInputStream(out.toByteArray()), headers);
    }

    @Test
    public void plainXmlRoundTrip() throws Exception {
        SOAPMessage message = new SOAPMessageImpl();
        message.addHeaderElement(element("<h:Token xmlns:h='urn:h'>t</h:Token>"));
        message.addBodyElement(element("<e:Echo xmlns:e='urn:e'><e:message>hello</e:message></e:Echo>"));

        SOAPMessage read = writeAndRead(message);

        // Without attachments the message is written as plain text/xml.
        assertEquals("text/xml", message.getMimeHeader("Content-Type"));
        assertEquals(1, read.getHeaderElementCount());
        assertEquals("Token", ((Element) read.getHeaderElements().get(0)).getLocalName());
        Element body = read.getFirstBodyElement();
        assertEquals("urn:e", body.getNamespaceURI());
        assertEquals("hello", body.getTextContent());
        assertFalse(read.isFault());
        assertEquals(0, read.getAttachmentCount());
    }

    @Test
    public void multipartRelatedWithAttachment() throws Exception {
        SOAPMessage message = new SOAPMessageImpl();
        message.addBodyElement(element("<e:Echo xmlns:e='urn:e'>x</e:Echo>"));
        message.addAttachment(new Attachment("a.bin", "application/octet-stream", new byte[] {1, 2, 3}));

        SOAPMessage read = writeAndRead(message);

        // Asked for under a lower-case name, the header is still found.
        assertTrue(message.getMimeHeader("content-type").startsWith("multipart/related"));
        assertEquals("Echo", read.getFirstBodyElement().getLocalName());
        assertEquals(1, read.getAttachmentCount());
        Attachment attachment = (Attachment) read.getAttachments().get(0);
        assertEquals("application/octet-stream", attachment.getContentType());
        // The attachment's bytes must come back unchanged through the MIME encoding.
        assertTrue(java.util.Arrays.equals(new byte[] {1, 2, 3}, attachment.getData()));
    }

    @Test
    public void contentTypeErrors() throws Exception {
        // The same valid envelope is used in every case, so only the header decides the outcome.
        byte[] xml = SOAPConstants.EMPTY_SOAP_MSG.getBytes("UTF-8");
        // Each row pairs a Content-Type, or none, with the start of the error message expected for
        // it.
        String[][] cases = {
            {null, "Content-Type header missing"},
            {"application/json", "Unsupported Content-Type header"},
            {"not a type", "Unrecognized Content-Type header"},
        };
        for (int i = 0; i < cases.length; i++) {
            Map headers = new HashMap();
            if (cases[i][0] != null) {
                headers.put("Content-Type", cases[i][0]);
            }
            try {
                new SOAPMessageImpl(new ByteArrayInputStream(xml), headers);
                fail("no error for " + cases[i][0]);
            } catch (SOAPException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith(cases[i][1]));
            }
        }
    }
}
