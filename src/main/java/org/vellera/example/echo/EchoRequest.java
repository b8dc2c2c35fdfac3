/*
 * Binds an echo request schema type holding one string message, which can be read and written
 * either as a Java String or as a typed XmlString. The static type field links the interface to
 * its entry in the shared type system. Each Factory method hands that type, the caller's input and
 * optional XmlOptions to the thread's context type loader, which builds or parses the object that
 * is then cast to EchoRequest.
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

public interface EchoRequest extends XmlObject
{

    /**
     * Looked up once, when the interface is first initialized, from the shared type system holder.
     * Every Factory method below passes this same SchemaType, so changing the handle changes what
     * all of them create and accept.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("echorequest00f6type");

    /**
     * Returns the message content as a plain Java String.
     */
    public String getMessage();
    /**
     * Returns the message as an XmlString node instead, which keeps its schema typing so it can be
     * validated or handled as XML.
     */
    public org.apache.xmlbeans.XmlString xgetMessage();
    public void setMessage(String message);
    /**
     * Typed counterpart of setMessage, taking an XmlString rather than a Java String.
     */
    public void xsetMessage(org.apache.xmlbeans.XmlString message);

    /**
     * Holds static entry points only. Paired methods differ just in whether XmlOptions are passed;
     * the one-argument forms pass null, so the loader's default options apply.
     */
    public static final class Factory
    {
        /**
         * Creates an empty EchoRequest whose message stays unset until setMessage or xsetMessage
         * is called.
         */
        public static org.vellera.example.echo.EchoRequest newInstance()
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest newInstance(XmlOptions options)
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().newInstance(org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Parses the whole string as XML of this type; malformed text is reported as XmlException.
         */
        public static org.vellera.example.echo.EchoRequest parse(java.lang.String xmlAsString) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Reads the file and then parses it. Failures while reading surface as IOException, and
         * bad XML as XmlException.
         */
        public static org.vellera.example.echo.EchoRequest parse(java.io.File file) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(java.io.File file, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(file, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Fetches the content from the URL before parsing, so network or access failures appear as
         * IOException.
         */
        public static org.vellera.example.echo.EchoRequest parse(java.net.URL u) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(java.net.URL u, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(u, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Parses raw bytes, so the character encoding comes from the XML itself rather than from
         * the caller.
         */
        public static org.vellera.example.echo.EchoRequest parse(java.io.InputStream is) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(is, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Parses characters, so any decoding has already been done by the reader.
         */
        public static org.vellera.example.echo.EchoRequest parse(java.io.Reader r) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(r, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Builds the object from the events of a StAX XMLStreamReader; only XmlException is
         * declared for this source.
         */
        public static org.vellera.example.echo.EchoRequest parse(XMLStreamReader sr) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(sr, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Builds the object from an existing DOM node, such as a document or element that was
         * already loaded.
         */
        public static org.vellera.example.echo.EchoRequest parse(Node node) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(Node node, XmlOptions options) throws XmlException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(node, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Same parse over XMLBeans' own XMLInputStream, which can also raise XMLStreamException.
         */
        public static org.vellera.example.echo.EchoRequest parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static org.vellera.example.echo.EchoRequest parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (org.vellera.example.echo.EchoRequest) XmlBeans.getContextTypeLoader().parse(xis, org.vellera.example.echo.EchoRequest.type, options);
        }

        /**
         * Does not build an object. Instead it wraps the stream so that its events are checked
         * against this schema type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequest.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.vellera.example.echo.EchoRequest.type, options);
        }

        private Factory()
        {
        } // No instance of this class allowed

    }

}
