/*
 * Defines the XmlBeans binding for a document whose root is one stack trace element of
 * StackTraceElementType, with a Factory to create or load such documents. Every Factory method
 * fetches the thread's context type loader and passes it this interface's type field, so that
 * resolved schema type controls what gets built or accepted, and the loader's result is cast back
 * to StackTraceElementDocument. The accessors work on the one root child: getStackTraceElement
 * reads it, setStackTraceElement stores a given one, and addNewStackTraceElement creates an empty
 * child to be filled through its own setters. Overloads lacking XmlOptions pass null, meaning
 * default options.
 */
package org.vellera.exception;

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
 * A document containing one stack trace element.
 *
 * This is a complex type.
 */
public interface StackTraceElementDocument extends XmlObject {
    /**
     * Looked up once, at interface initialization, in the type system held by TypeSystemHolder.
     * Because every Factory call hands this value to the loader, changing it changes the document
     * type that all parse and newInstance overloads produce and accept.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("stacktraceelementd2a8doctype");

    /**
     * Gets the stack trace element
     */
    public StackTraceElementType getStackTraceElement();

    /**
     * Sets the stack trace element
     */
    public void setStackTraceElement(StackTraceElementType stackTraceElement);

    /**
     * Appends and returns a new empty stack trace element
     */
    public StackTraceElementType addNewStackTraceElement();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Yields a document holding no stack trace element; use addNewStackTraceElement to create
         * the root child before setting class, file, method or line.
         */
        public static org.vellera.exception.StackTraceElementDocument newInstance() {
            // The type loader comes from the calling thread's context class loader at each call,
            // so code running under a different class loader may see a different set of compiled
            // types.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        /**
         * Identical to the no-argument form, except the given options shape the new document.
         */
        public static org.vellera.exception.StackTraceElementDocument newInstance(XmlOptions options) {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param s the string value to parse */
        public static org.vellera.exception.StackTraceElementDocument parse(java.lang.String s)
                throws XmlException {
            // Treats the string as a complete XML text. Syntax errors, or a root element that is
            // not this document's element, are raised as XmlException instead of leaving a wrongly
            // typed object for the cast.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(
                    s, org.vellera.exception.StackTraceElementDocument.type, null);
        }

        /**
         * The options travel unchanged to the loader together with the text.
         */
        public static org.vellera.exception.StackTraceElementDocument parse(java.lang.String s,
                XmlOptions options) throws XmlException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(
                    s, org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static org.vellera.exception.StackTraceElementDocument parse(File file) throws XmlException,
                IOException {
            // Opens and reads the file directly, so a missing or unreadable file gives IOException
            // while bad XML gives XmlException.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param url the URL from which to load an xml document */
        public static org.vellera.exception.StackTraceElementDocument parse(URL url) throws XmlException,
                IOException {
            // Retrieves the content from the URL; connection or access problems appear as
            // IOException.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(URL url, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param stream the stream from which to load an xml document */
        public static org.vellera.exception.StackTraceElementDocument parse(InputStream stream)
                throws XmlException, IOException {
            // Hands raw bytes to the parser, which decides how to decode them.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.StackTraceElementDocument parse(Reader reader) throws XmlException,
                IOException {
            // Consumes characters that are already decoded, so an encoding named in the XML
            // declaration has no effect on how they are read.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(Reader reader, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.StackTraceElementDocument parse(XMLStreamReader reader)
                throws XmlException {
            // Draws events from a StAX reader and, unlike the byte and character overloads,
            // declares no IOException.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /** @param node the DOM node from which to load an xml document */
        public static org.vellera.exception.StackTraceElementDocument parse(Node node) throws XmlException {
            // Builds the document from an existing DOM node rather than from serialized text.
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /**
         * Accepts the XmlBeans XMLInputStream event type; problems reading from it are thrown as
         * XMLStreamException.
         */
        public static org.vellera.exception.StackTraceElementDocument parse(XMLInputStream stream)
                throws XmlException, XMLStreamException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static org.vellera.exception.StackTraceElementDocument parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (org.vellera.exception.StackTraceElementDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /**
         * Returns no StackTraceElementDocument; the wrapped stream checks each event against this
         * type while the caller reads it.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.StackTraceElementDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.StackTraceElementDocument.type, options);
        }

        /**
         * Blocks instances of Factory, whose methods are all static.
         */
        private Factory() {
        }
    }

}
