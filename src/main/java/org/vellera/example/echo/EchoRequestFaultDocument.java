/*
 * Binds a whole XML document whose root element is an EchoRequestFault, the form used when fault
 * XML is parsed from or built for transmission. The type field links the interface to its document
 * type in the shared type system. The Factory forwards that type, the caller's input and optional
 * XmlOptions to the thread's context type loader and casts the result. To build one from scratch,
 * call Factory.newInstance, then addNewEchoRequestFault, then setMessage on the returned element.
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

public interface EchoRequestFaultDocument extends XmlObject
{

    /**
     * Resolved once, when the interface is initialized. This is the document type, not
     * EchoRequestFault.type, so parsing here expects a full document with the fault as its root
     * element rather than a bare fault fragment.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("echorequestfault4746doctype");

    /**
     * Returns the root EchoRequestFault element, from which the fault message is read.
     */
    public EchoRequestFault getEchoRequestFault();
    /**
     * Replaces the root EchoRequestFault with the given one.
     */
    public void setEchoRequestFault(EchoRequestFault echoRequestFault);
    /**
     * Creates an empty EchoRequestFault as the root element and returns it, so the caller fills it
     * in place rather than building one separately and passing it to setEchoRequestFault.
     */
    public EchoRequestFault addNewEchoRequestFault();

    /**
     * Holds static entry points only. In each pair, the one-argument form passes null options so
     * the loader's defaults apply, and the other forwards the caller's XmlOptions.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document with no root fault yet; add or set one before reading the
         * fault element.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument newInstance()
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument newInstance(XmlOptions options)
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Parses the string as a complete fault document; malformed text or a document of the
         * wrong shape is reported as XmlException.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.lang.String xmlAsString) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Reads the file and then parses it. Read failures surface as IOException, and invalid XML
         * as XmlException.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.io.File file) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Fetches the URL's content before parsing, so connection or access failures arrive as
         * IOException.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.net.URL u) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Parses raw bytes, so the encoding comes from the XML declaration or its defaults.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.io.InputStream is) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Parses characters that the reader has already decoded.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.io.Reader r) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Builds the document from the events of a StAX XMLStreamReader; this source declares only
         * XmlException.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(XMLStreamReader sr) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(Node node) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(Node node, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Same parse over XMLBeans' own XMLInputStream, which may additionally raise
         * XMLStreamException.
         */
        public static org.vellera.example.echo.EchoRequestFaultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFaultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequestFaultDocument) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        /**
         * Returns a wrapped stream whose events are checked against the fault document type as
         * they are read, without building a document object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequestFaultDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequestFaultDocument.type, options);
        }

        private Factory()
        {
        } // No instance of this class allowed

    }

}
