/*
 * Tests XBeanSOAPMessage, which holds XmlBeans documents as its headers and body, through a
 * serialize-and-parse cycle. Headers keep their order and can be looked up by position or by
 * qualified name. The body reads back as a given document class, and a Fault body is reported as a
 * fault. An attachment makes the message multipart/related and its data returns intact. A separate
 * test checks that StreamDataSource survives Java serialization.
 */
package org.vellera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.vellera.core.io.IOUtil;
import org.vellera.core.io.StreamDataSource;
import org.vellera.example.echo.EchoRequest;
import org.vellera.example.echo.EchoRequestDocument;
import org.vellera.example.echo.EchoResponse;
import org.vellera.example.echo.EchoResponseDocument;
import org.xmlsoap.soap.envelope.FaultDocument;

public class XBeanSOAPMessageTest {

    /**
     * Namespace of the echo schema's elements, used to look up headers by qualified name.
     */
    private static final String NS = "http://vellera.sf.net/1.1/example/echo";

    /**
     * The Content-Type written out is passed back with the bytes, since the reader chooses plain
     * or multipart parsing from it.
     */
    private static XBeanSOAPMessage writeAndRead(XBeanSOAPMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        Map headers = new HashMap();
        headers.put("Content-Type", message.getMimeHeader("content-type"));
        return new XBeanSOAPMessage(new ByteArrayInputStream(out.toByteArray()), headers);
    }

    private static EchoRequestDocument request(String message) {
        EchoRequestDocument request = EchoRequestDocument.Factory.newInstance();
        request.addNewEchoRequest().setMessage(message);
        return request;
    }

    @Test
    public void headersKeepTheirOrderAndTheBodyReadsBack() throws Exception {
        XBeanSOAPMessage message = new XBeanSOAPMessage();
        message.addHeader(request("first"));
        EchoResponseDocument second = EchoResponseDocument.Factory.newInstance();
        second.addNewEchoResponse().setMessage("second");
        message.addHeader(second);
        message.setBodyElement(request("body"));
        // On the message as built, before any write, looking up the second header by name is
        // expected to find nothing.
        assertNull(message.getHeader(NS, "EchoResponse"));

        XBeanSOAPMessage read = writeAndRead(message);

        // Two different document types as headers must come back as two entries in the order they
        // were added.
        assertEquals(2, read.getHeaders().size());
        assertEquals("first", ((EchoRequest) read.getHeaderAt(0)).getMessage());
        assertEquals("second", ((EchoResponse) read.getHeaderAt(1)).getMessage());
        // After reading, lookup by QName finds the header whose element matches both namespace and
        // local name.
        assertEquals("second", ((EchoResponse) read.getHeader(new QName(NS, "EchoResponse"))).getMessage());
        // The body is read back as the document class asked for.
        EchoRequestDocument body = (EchoRequestDocument) read.getBodyElement(EchoRequestDocument.class);
        assertEquals("body", body.getEchoRequest().getMessage());
        assertTrue(!read.isFault());
    }

    @Test
    public void faultBodyIsAFault() throws Exception {
        XBeanSOAPMessage message = new XBeanSOAPMessage();
        FaultDocument fault = FaultDocument.Factory.newInstance();
        fault.addNewFault().setFaultstring("failed");
        // A fault with a code and a string makes the body a SOAP Fault element.
        fault.getFault().setFaultcode(SOAPConstants.FAULT_CODE_SERVER);
        message.setBodyElement(fault);

        // isFault is expected to be true both on the built message and on the one read back.
        assertTrue(message.isFault());
        assertTrue(writeAndRead(message).isFault());
    }

    @Test
    public void attachmentIsWrittenAsMultipartAndReadBack() throws Exception {
        XBeanSOAPMessage message = new XBeanSOAPMessage();
        message.setBodyElement(request("with attachment"));
        // The data source holds a name, the bytes and their content type.
        message.addAttachment(new DataHandler(new StreamDataSource("a", "bytes".getBytes("UTF-8"), "text/plain")));

        XBeanSOAPMessage read = writeAndRead(message);

        // Adding an attachment switches the written message to multipart/related.
        assertTrue(message.getMimeHeader("content-type").startsWith("multipart/related"));
        assertEquals(1, read.getAttachmentCount());
        assertEquals("bytes", new String(IOUtil.toBytes(read.getAttachmentAt(0).getInputStream()), "UTF-8"));
        assertEquals("with attachment",
            ((EchoRequestDocument) read.getBodyElement(EchoRequestDocument.class)).getEchoRequest().getMessage());
    }

    @Test
    public void streamDataSourceIsReadBackAfterSerialization() throws Exception {
        // Round-trips a data source through Java object serialization, as happens when a message
        // holding one is serialized.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new StreamDataSource("a", "bytes".getBytes("UTF-8"), "text/plain"));
        out.close();

        StreamDataSource read = (StreamDataSource) new ObjectInputStream(
            new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // Both the content type and the bytes must survive deserialization.
        assertEquals("text/plain", read.getContentType());
        assertEquals("bytes", new String(IOUtil.toBytes(read.getInputStream()), "UTF-8"));
    }
}
