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
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

import schemaorg_apache_xmlbeans.system.sCE9BFA88ED0D20CF89858B42EEBE97D0.TypeSystemHolder;

/**
 * An XML stack trace element type.
 *
 * This is a complex type.
 */
public interface StackTraceElementType extends XmlObject {
    /**
     * Resolved once when the interface initialises. It names the schema type every factory method
     * below asks the loader for, and must match the holder's table.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("stacktraceelementtypefa12type");

    /**
     * Gets the class name
     */
    public java.lang.String getClassName();

    /**
     * Gets (as xml) the class name
     */
    public XmlString xgetClassName();

    /**
     * True if the class name is set
     */
    public boolean isSetClassName();

    /**
     * Sets the class name
     */
    public void setClassName(java.lang.String className);

    /**
     * Sets (as xml) the class name
     */
    public void xsetClassName(XmlString className);

    /**
     * Unsets the class name
     */
    public void unsetClassName();

    /**
     * Gets the file name
     */
    public java.lang.String getFileName();

    /**
     * Gets (as xml) the file name
     */
    public XmlString xgetFileName();

    /**
     * True if the file name is set
     */
    public boolean isSetFileName();

    /**
     * Sets the file name
     */
    public void setFileName(java.lang.String fileName);

    /**
     * Sets (as xml) the file name
     */
    public void xsetFileName(XmlString fileName);

    /**
     * Unsets the file name
     */
    public void unsetFileName();

    /**
     * Gets the method name
     */
    public java.lang.String getMethodName();

    /**
     * Gets (as xml) the method name
     */
    public XmlString xgetMethodName();

    /**
     * True if the method name is set
     */
    public boolean isSetMethodName();

    /**
     * Sets the method name
     */
    public void setMethodName(java.lang.String methodName);

    /**
     * Sets (as xml) the method name
     */
    public void xsetMethodName(XmlString methodName);

    /**
     * Unsets the method name
     */
    public void unsetMethodName();

    /**
     * Gets the line number
     */
    public int getLineNumber();

    /**
     * Gets (as xml) the line number
     */
    public XmlInt xgetLineNumber();

    /**
     * True if the line number is set
     */
    public boolean isSetLineNumber();

    /**
     * Sets the line number
     */
    public void setLineNumber(int lineNumber);

    /**
     * Sets (as xml) the line number
     */
    public void xsetLineNumber(XmlInt lineNumber);

    /**
     * Unsets the line number
     */
    public void unsetLineNumber();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates a standalone stack trace element value. Its optional fields start unset, so
         * isSet checks return false until they are set.
         */
        public static org.vellera.exception.StackTraceElementType newInstance() {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * Standalone instance with caller options applied at creation.
         */
        public static org.vellera.exception.StackTraceElementType newInstance(XmlOptions options) {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param s the string value to parse */
        public static org.vellera.exception.StackTraceElementType parse(java.lang.String s)
                throws XmlException {
            // Parses the string as this element type. XmlException signals malformed content. The
            // cast relies on the loader returning this type.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(s,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * String parse with options. Null gives defaults.
         */
        public static org.vellera.exception.StackTraceElementType parse(java.lang.String s,
                XmlOptions options) throws XmlException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(s,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static org.vellera.exception.StackTraceElementType parse(File file) throws XmlException,
                IOException {
            // File read errors raise IOException. Content errors raise XmlException.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * File parse with options.
         */
        public static org.vellera.exception.StackTraceElementType parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param url the URL from which to load an xml document */
        public static org.vellera.exception.StackTraceElementType parse(URL url) throws XmlException,
                IOException {
            // The loader opens the URL. Failures to fetch surface as IOException.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * URL parse with options.
         */
        public static org.vellera.exception.StackTraceElementType parse(URL url, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param stream the stream from which to load an xml document */
        public static org.vellera.exception.StackTraceElementType parse(InputStream stream) throws XmlException,
                IOException {
            // The stream is read but not closed here.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * Stream parse with options. The caller still closes the stream.
         */
        public static org.vellera.exception.StackTraceElementType parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.StackTraceElementType parse(Reader reader) throws XmlException,
                IOException {
            // The reader's decoding wins over any encoding declared in the XML.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * Reader parse with options.
         */
        public static org.vellera.exception.StackTraceElementType parse(Reader reader, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.StackTraceElementType parse(XMLStreamReader reader)
                throws XmlException {
            // Begins at the StAX reader's current position. The caller positions it first.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * StAX parse with options. Reader failures come through XmlException.
         */
        public static org.vellera.exception.StackTraceElementType parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /** @param node the DOM node from which to load an xml document */
        public static org.vellera.exception.StackTraceElementType parse(Node node) throws XmlException {
            // Builds from a DOM node, leaving the node unchanged.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        /**
         * DOM parse with options.
         */
        public static org.vellera.exception.StackTraceElementType parse(Node node, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        public static org.vellera.exception.StackTraceElementType parse(XMLInputStream stream)
                throws XmlException, XMLStreamException {
            // Older XmlBeans stream API. Stream failures are declared as XMLStreamException.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        public static org.vellera.exception.StackTraceElementType parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            // Older stream API parse with options.
            return (org.vellera.exception.StackTraceElementType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            // Returns a wrapper that validates events against this element type while the caller
            // reads.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.StackTraceElementType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            // Validating wrapper that reports through the supplied options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.StackTraceElementType.type, options);
        }

        /**
         * Private so the static-only Factory cannot be instantiated.
         */
        private Factory() {
        }
    }

}
