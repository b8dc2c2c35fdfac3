/*
 * Binds an echo request fault schema type holding one string message, which can be accessed either
 * as a Java String or as a typed XmlString. The static type field links the interface to its entry
 * in the shared type system. Every Factory method forwards that type, the caller's input and
 * optional XmlOptions to the thread's context type loader and casts the returned object to
 * EchoRequestFault.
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

public interface EchoRequestFault extends XmlObject
{

    /**
     * Resolved once, when the interface is initialized, from the same type system holder used by
     * the request types. All Factory methods here pass this SchemaType, so changing the handle
     * changes what every one of them builds or accepts.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("echorequestfaultd756type");

    /**
     * Returns the fault's message content as a Java String.
     */
    public String getMessage();
    /**
     * Returns the message as a typed XmlString node, which keeps its schema type for validation or
     * XML handling.
     */
    public org.apache.xmlbeans.XmlString xgetMessage();
    public void setMessage(String message);
    /**
     * Typed counterpart of setMessage that takes an XmlString instead of a Java String.
     */
    public void xsetMessage(org.apache.xmlbeans.XmlString message);

    /**
     * Holds static entry points only. Methods come in pairs, and the form without options passes
     * null so the loader's defaults are used.
     */
    public static final class Factory
    {
        /**
         * Creates an empty fault whose message stays unset until setMessage or xsetMessage is
         * called.
         */
        public static org.vellera.example.echo.EchoRequestFault newInstance()
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault newInstance(XmlOptions options)
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Parses the string as XML of the fault type; malformed input is reported as XmlException.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(java.lang.String xmlAsString) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Reads the file before parsing. Read errors surface as IOException, and bad XML as
         * XmlException.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(java.io.File file) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(java.io.File file, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Fetches the URL's content first, so network or access failures show up as IOException.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(java.net.URL u) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(java.net.URL u, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Parses raw bytes and lets the XML decide its own character encoding.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(java.io.InputStream is) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Parses characters, so any decoding has already been done by the reader.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(java.io.Reader r) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Builds the fault from the events of a StAX XMLStreamReader; only XmlException is
         * declared here.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(XMLStreamReader sr) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Builds the fault from an existing DOM node.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(Node node) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(Node node, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Same parse over XMLBeans' own XMLInputStream, which may also throw XMLStreamException.
         */
        public static org.vellera.example.echo.EchoRequestFault parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static org.vellera.example.echo.EchoRequestFault parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequestFault) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        /**
         * Wraps the stream so that its events are checked against the fault type as they are read,
         * instead of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequestFault.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequestFault.type, options);
        }

        private Factory()
        {
        } // No instance of this class allowed

    }

}
