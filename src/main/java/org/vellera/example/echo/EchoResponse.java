/*
 * Defines the typed view of an XML value that carries one string message, together with a static
 * Factory that creates or parses such values. Each Factory method hands its input to the XmlBeans
 * context type loader along with EchoResponse.type. That binds the result to this schema type, so
 * the cast to EchoResponse holds. The message accessors come in two pairs: one pair reads and
 * writes plain Java strings, the other reads and writes live XmlString nodes. EchoResponseImpl
 * carries these accessors out against the underlying XML store.
 */
package org.vellera.example.echo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

import schemaorg_apache_xmlbeans.system.sCE9BFA88ED0D20CF89858B42EEBE97D0.TypeSystemHolder;

public interface EchoResponse extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized, from the type system held by
     * TypeSystemHolder. Every Factory method passes it to the loader so that results are bound to
     * this schema type instead of a generic XmlObject.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("echoresponsec528type");

    /**
     * Returns the text of the first message child, or null when no such child exists;
     * EchoResponseImpl shows how.
     */
    String getMessage();

    /**
     * Replaces the text of the first message child, and creates that child first if it is absent.
     */
    void setMessage(String message);

    /**
     * Returns the first message child as the store's own XmlString node, or null if it is absent,
     * so changes made through the result land in this value.
     */
    XmlString xgetMessage();

    /**
     * Copies the content of the given XmlString into the first message child, and creates that
     * child when it is missing.
     */
    void xsetMessage(XmlString message);

    /**
     * All methods delegate to XmlBeans.getContextTypeLoader(), the loader tied to the current
     * thread's context class loader.
     */
    final class Factory {
        /**
         * Creates an empty, unattached EchoResponse; null options means the loader's defaults
         * apply.
         */
        public static EchoResponse newInstance() {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().newInstance(
                    EchoResponse.type, null));
        }

        public static EchoResponse newInstance(XmlOptions options) {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().newInstance(
                    EchoResponse.type, options));
        }

        /**
         * Parses XML text and binds it to EchoResponse.type; malformed XML, or content the loader
         * cannot bind, surfaces as XmlException.
         */
        public static EchoResponse parse(String xmlAsString)
                throws XmlException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(
                    xmlAsString, EchoResponse.type, null));
        }

        public static EchoResponse parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(
                    xmlAsString, EchoResponse.type, options));
        }

        /**
         * Reads the file and parses its contents; read failures surface as IOException and XML
         * failures as XmlException.
         */
        public static EchoResponse parse(File file) throws XmlException,
                IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(file,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(file,
                    EchoResponse.type, options));
        }

        /**
         * Fetches the resource at the URL and parses it, with the same split between IOException
         * and XmlException.
         */
        public static EchoResponse parse(URL u) throws XmlException,
                IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(u,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(u,
                    EchoResponse.type, options));
        }

        /**
         * Parses from raw bytes, so detecting the character encoding is left to the parser.
         */
        public static EchoResponse parse(InputStream is) throws XmlException,
                IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(is,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(is,
                    EchoResponse.type, options));
        }

        /**
         * Parses from a character stream, whose characters are already decoded.
         */
        public static EchoResponse parse(Reader r) throws XmlException,
                IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(r,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(r,
                    EchoResponse.type, options));
        }

        /**
         * Builds the value from the events of a StAX XMLStreamReader instead of from raw text.
         */
        public static EchoResponse parse(XMLStreamReader sr)
                throws XmlException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(sr,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(sr,
                    EchoResponse.type, options));
        }

        /**
         * Builds the value from an existing DOM node.
         */
        public static EchoResponse parse(Node node) throws XmlException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(node,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(Node node, XmlOptions options)
                throws XmlException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(node,
                    EchoResponse.type, options));
        }

        /**
         * Reads from the XmlBeans XMLInputStream event API, which can also raise its own
         * XMLStreamException.
         */
        public static EchoResponse parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(xis,
                    EchoResponse.type, null));
        }

        public static EchoResponse parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return ((EchoResponse) XmlBeans.getContextTypeLoader().parse(xis,
                    EchoResponse.type, options));
        }

        /**
         * Parses nothing itself; it returns a wrapper around the given stream that checks its
         * events against EchoResponse.type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(
                XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, EchoResponse.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(
                XMLInputStream xis, XmlOptions options) throws XmlException,
                XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, EchoResponse.type,
                            options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
