/*
 * Defines the XmlBeans binding for a document whose root is one exception element of
 * ExceptionType, plus a Factory that creates or loads such documents. Each Factory method asks the
 * context type loader for an object of this interface's type field, then casts the result back to
 * ExceptionDocument. The three accessors act on that single root child: getException reads it,
 * setException stores a given one, and addNewException creates an empty one to be filled through
 * ExceptionType. Overloads without an XmlOptions argument pass null, which gives the loader's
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
 * A document containing one exception element.
 *
 * This is a complex type.
 */
public interface ExceptionDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, from the same TypeSystemHolder that the
     * other binding interfaces here use. Every Factory method passes this value to the loader, so
     * it decides which document type is built or accepted.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("exception3958doctype");

    /**
     * Gets the exception element
     */
    public ExceptionType getException();

    /**
     * Sets the exception element
     */
    public void setException(ExceptionType exception);

    /**
     * Appends and returns a new empty exception element
     */
    public ExceptionType addNewException();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Starts a document with no exception element yet; addNewException is how the root child
         * gets created in place.
         */
        public static org.vellera.exception.ExceptionDocument newInstance() {
            // The loader is looked up on every call from the current thread's context class
            // loader, so the result depends on which compiled schema types that class loader can
            // see at call time.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        /**
         * Same as newInstance() but applies the caller's options to the new document.
         */
        public static org.vellera.exception.ExceptionDocument newInstance(XmlOptions options) {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param s the string value to parse */
        public static org.vellera.exception.ExceptionDocument parse(java.lang.String s)
                throws XmlException {
            // Reads the whole string as XML. Malformed text, or a root element that does not fit
            // this document type, is reported as XmlException rather than as a failed cast.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(s,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        /**
         * Options are handed straight to the loader with the string and type.
         */
        public static org.vellera.exception.ExceptionDocument parse(java.lang.String s, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(s,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static org.vellera.exception.ExceptionDocument parse(File file) throws XmlException, IOException {
            // Reads the file itself, so failures to open or read it surface as IOException, apart
            // from XmlException for bad content.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param url the URL from which to load an xml document */
        public static org.vellera.exception.ExceptionDocument parse(URL url) throws XmlException, IOException {
            // Fetches the document from the URL; network or access failures come back as
            // IOException.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(URL url, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param stream the stream from which to load an xml document */
        public static org.vellera.exception.ExceptionDocument parse(InputStream stream) throws XmlException,
                IOException {
            // Parses the bytes from the stream, leaving character decoding to the parser.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.ExceptionDocument parse(Reader reader) throws XmlException, IOException {
            // Takes already-decoded characters, so any encoding declared inside the XML text does
            // not change how they are read.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(Reader reader, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.ExceptionDocument parse(XMLStreamReader reader) throws XmlException {
            // Pulls events from a StAX reader; unlike the stream and file overloads it declares no
            // IOException.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /** @param node the DOM node from which to load an xml document */
        public static org.vellera.exception.ExceptionDocument parse(Node node) throws XmlException {
            // Builds the document from an existing DOM node instead of from text.
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /**
         * Reads from the XmlBeans XMLInputStream event type, whose read errors arrive as
         * XMLStreamException.
         */
        public static org.vellera.exception.ExceptionDocument parse(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static org.vellera.exception.ExceptionDocument parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (org.vellera.exception.ExceptionDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /**
         * Does not build an ExceptionDocument; it returns a stream that checks events against this
         * type as the caller consumes them.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.ExceptionDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.ExceptionDocument.type, options);
        }

        /**
         * Keeps Factory from being instantiated, since all of its members are static.
         */
        private Factory() {
        }
    }

}
