/*
 * Binds a whole XML document whose root element is an EchoRequest, the form that request XML is
 * parsed into or built in before it is serialized. The type field links the interface to its
 * document type in the shared type system. The Factory passes that type, the caller's input and
 * optional XmlOptions to the thread's context type loader and casts the result. To build one from
 * scratch, call Factory.newInstance, then addNewEchoRequest, then setMessage on the returned
 * element.
 */
package org.vellera.example.echo;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

import schemaorg_apache_xmlbeans.system.sCE9BFA88ED0D20CF89858B42EEBE97D0.TypeSystemHolder;

public interface EchoRequestDocument extends XmlObject
{

    /**
     * Resolved once, when the interface is initialized. This is the document type, not
     * EchoRequest.type, so parsing here expects a complete document with the request as its root
     * rather than a bare request fragment.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("echorequest5b06doctype");

    /**
     * Returns the root EchoRequest element, through which the message is read.
     */
    public EchoRequest getEchoRequest();
    /**
     * Replaces the root EchoRequest with the given one.
     */
    public void setEchoRequest(EchoRequest echoRequest);
    /**
     * Creates an empty EchoRequest as the root element and returns it, so the caller fills it in
     * place instead of building one separately and passing it to setEchoRequest.
     */
    public EchoRequest addNewEchoRequest();

    /**
     * Holds static entry points only. Each one-argument form passes null options, so the loader's
     * defaults apply, while its twin forwards the caller's XmlOptions unchanged.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document with no root element yet; call addNewEchoRequest or
         * setEchoRequest before reading the request.
         */
        public static org.vellera.example.echo.EchoRequestDocument newInstance()
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument newInstance(XmlOptions options)
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Parses the string as a complete request document; malformed text or a document of the
         * wrong shape is reported as XmlException.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(java.lang.String xmlAsString) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Reads the file and then parses it. Read failures surface as IOException, and bad XML as
         * XmlException.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(java.io.File file) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Fetches the URL's content first, so network or access errors appear as IOException
         * before any parsing happens.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(java.net.URL u) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Parses raw bytes, so the encoding is taken from the XML declaration or its defaults.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(java.io.InputStream is) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Parses characters that the reader has already decoded.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(java.io.Reader r) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Builds the document from the events of a StAX XMLStreamReader; this source declares only
         * XmlException.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(XMLStreamReader sr) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(Node node) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(Node node, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Same parse over XMLBeans' own XMLInputStream, which may also raise XMLStreamException.
         */
        public static org.vellera.example.echo.EchoRequestDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequestDocument) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        /**
         * Returns a wrapped stream whose events are checked against the document type as they pass
         * through, rather than a parsed document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequestDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequestDocument.type, options);
        }

        private Factory()
        {
        } // No instance of this class allowed

    }

}
