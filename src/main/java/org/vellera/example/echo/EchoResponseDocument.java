/*
 * Defines a typed view of a whole XML document whose root is the EchoResponse element, together
 * with a static Factory that creates or parses such documents. Factory methods pass
 * EchoResponseDocument.type, not EchoResponse.type, so input is bound as a document of this type
 * and not as the bare message-bearing value. Callers reach the message by going from the document
 * through getEchoResponse or addNewEchoResponse to an EchoResponse, and then using that
 * interface's accessors. EchoResponseDocumentImpl implements the element accessors against the XML
 * store.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

import schemaorg_apache_xmlbeans.system.sCE9BFA88ED0D20CF89858B42EEBE97D0.TypeSystemHolder;

/**
 * In EchoResponseDocumentImpl, getEchoResponse returns the first EchoResponse child or null.
 * setEchoResponse copies the given value into that first child and creates the child if it is
 * absent. addNewEchoResponse always appends another child, even when one already exists, and the
 * getter sees only the first.
 */
public interface EchoResponseDocument extends XmlObject {
    /**
     * Handle for the document-level schema type, resolved once from the same TypeSystemHolder type
     * system that EchoResponse uses; it is what the loader checks parsed documents against.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("echoresponsead18doctype");

    /**
     * Gets the "EchoResponse" element
     */
    EchoResponse getEchoResponse();

    /**
     * Sets the "EchoResponse" element
     */
    void setEchoResponse(EchoResponse echoResponse);

    /**
     * Appends and returns a new empty "EchoResponse" element
     */
    EchoResponse addNewEchoResponse();

    /**
     * Every method here goes through the context type loader with EchoResponseDocument.type,
     * differing only in input source and in whether options are given.
     */
    final class Factory {
        /**
         * Creates a new, empty document with no EchoResponse element yet; call addNewEchoResponse
         * before reading the message.
         */
        public static EchoResponseDocument newInstance() {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(EchoResponseDocument.type, null);
        }

        /**
         * Passes the caller's XmlOptions through to the loader unchanged.
         */
        public static EchoResponseDocument newInstance(XmlOptions options) {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(EchoResponseDocument.type, options);
        }

        /**
         * Parses a complete document held in a string; text the loader cannot read or bind is
         * reported as XmlException.
         */
        public static EchoResponseDocument parse(String xmlAsString)
                throws XmlException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, EchoResponseDocument.type, null);
        }

        /**
         * Same as the string overload, but loads with the given options.
         */
        public static EchoResponseDocument parse(String xmlAsString,
                XmlOptions options) throws XmlException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, EchoResponseDocument.type, options);
        }

        /**
         * Loads the document from a file, raising IOException on read errors before any XML check
         * happens.
         */
        public static EchoResponseDocument parse(File file) throws XmlException,
                IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, EchoResponseDocument.type, options);
        }

        /**
         * Opens the URL and loads the document it returns.
         */
        public static EchoResponseDocument parse(URL u) throws XmlException,
                IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, EchoResponseDocument.type, options);
        }

        /**
         * Loads from a byte stream and leaves encoding detection to the parser.
         */
        public static EchoResponseDocument parse(InputStream is)
                throws XmlException, IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(InputStream is,
                XmlOptions options) throws XmlException, IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, EchoResponseDocument.type, options);
        }

        /**
         * Loads from already decoded characters.
         */
        public static EchoResponseDocument parse(Reader r) throws XmlException,
                IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, EchoResponseDocument.type, options);
        }

        /**
         * Consumes events from a StAX reader in place of text.
         */
        public static EchoResponseDocument parse(XMLStreamReader sr)
                throws XmlException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(XMLStreamReader sr,
                XmlOptions options) throws XmlException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, EchoResponseDocument.type, options);
        }

        /**
         * Wraps an existing DOM node as a document of this type.
         */
        public static EchoResponseDocument parse(Node node)
                throws XmlException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(Node node,
                XmlOptions options) throws XmlException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, EchoResponseDocument.type, options);
        }

        /**
         * Consumes the XmlBeans XMLInputStream event stream, which can fail with
         * XMLStreamException as well as XmlException.
         */
        public static EchoResponseDocument parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, EchoResponseDocument.type, null);
        }

        public static EchoResponseDocument parse(XMLInputStream xis,
                XmlOptions options) throws XmlException, XMLStreamException {
            return (EchoResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, EchoResponseDocument.type, options);
        }

        /**
         * Builds no document; it returns a stream that checks each event against
         * EchoResponseDocument.type as the caller reads it.
         */
        public static XMLInputStream newValidatingXMLInputStream(
                XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis,
                            EchoResponseDocument.type, null);
        }

        /**
         * Same check, with caller-supplied options passed to the loader.
         */
        public static XMLInputStream newValidatingXMLInputStream(
                XMLInputStream xis, XmlOptions options) throws XmlException,
                XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis,
                            EchoResponseDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
