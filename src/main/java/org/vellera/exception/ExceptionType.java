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
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

import schemaorg_apache_xmlbeans.system.sCE9BFA88ED0D20CF89858B42EEBE97D0.TypeSystemHolder;

/**
 * An XML exception type.
 *
 * This is a complex type.
 */
public interface ExceptionType extends XmlObject {
    /**
     * Resolved once from the shared type-system holder. All factory methods of this type depend on
     * it. The handle must stay in step with the holder's table, or lookups fail.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("exceptiontype98c2type");

    /**
     * Gets array of all stack trace elements
     */
    public StackTraceElementType[] getStackTraceElementArray();

    /**
     * Gets ith stack trace element
     */
    public StackTraceElementType getStackTraceElementArray(int i);

    /**
     * Returns number of stack trace elements
     */
    public int sizeOfStackTraceElementArray();

    /**
     * Sets array of all stack trace elements
     */
    public void setStackTraceElementArray(StackTraceElementType[] stackTraceElementArray);

    /**
     * Sets ith stack trace element
     */
    public void setStackTraceElementArray(int i, StackTraceElementType stackTraceElement);

    /**
     * Inserts and returns a new empty value (as xml) as the ith stack trace element
     */
    public StackTraceElementType insertNewStackTraceElement(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last stack trace element
     */
    public StackTraceElementType addNewStackTraceElement();

    /**
     * Removes the ith stack trace element
     */
    public void removeStackTraceElement(int i);

    /**
     * Gets the cause
     */
    public ExceptionType getCause();

    /**
     * True if the cause is set
     */
    public boolean isSetCause();

    /**
     * Sets the cause
     */
    public void setCause(ExceptionType cause);

    /**
     * Appends and returns a new empty cause
     */
    public ExceptionType addNewCause();

    /**
     * Unsets the cause
     */
    public void unsetCause();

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
     * Gets the message
     */
    public java.lang.String getMessage();

    /**
     * Gets (as xml) the message
     */
    public XmlString xgetMessage();

    /**
     * True if the message is set
     */
    public boolean isSetMessage();

    /**
     * Sets the message
     */
    public void setMessage(java.lang.String message);

    /**
     * Sets (as xml) the message
     */
    public void xsetMessage(XmlString message);

    /**
     * Unsets the message
     */
    public void unsetMessage();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates a standalone instance of this complex type, not wrapped in a document element.
         * Null options mean defaults.
         */
        public static org.vellera.exception.ExceptionType newInstance() {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * Standalone instance with caller options applied at creation.
         */
        public static org.vellera.exception.ExceptionType newInstance(XmlOptions options) {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().newInstance(
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param s the string value to parse */
        public static org.vellera.exception.ExceptionType parse(java.lang.String s) throws XmlException {
            // Parses the string and returns its content as this complex type rather than as a
            // document. Malformed input raises XmlException. The cast relies on the loader
            // honouring the requested type.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(s,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * String parse with options. Null behaves like the one-argument form.
         */
        public static org.vellera.exception.ExceptionType parse(java.lang.String s, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(s,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static org.vellera.exception.ExceptionType parse(File file) throws XmlException, IOException {
            // File read failures are IOException. Unusable content is XmlException.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * File parse with options. Nothing here checks the file before handing it to the loader.
         */
        public static org.vellera.exception.ExceptionType parse(File file, XmlOptions options) throws XmlException,
                IOException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(file,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param url the URL from which to load an xml document */
        public static org.vellera.exception.ExceptionType parse(URL url) throws XmlException, IOException {
            // The URL is opened and read by the loader. Connectivity errors come back as
            // IOException.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * URL parse with options.
         */
        public static org.vellera.exception.ExceptionType parse(URL url, XmlOptions options) throws XmlException,
                IOException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(url,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param stream the stream from which to load an xml document */
        public static org.vellera.exception.ExceptionType parse(InputStream stream) throws XmlException, IOException {
            // The stream is read but not closed here. Closing it remains the caller's job.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * Stream parse with options. Ownership of the stream is unchanged.
         */
        public static org.vellera.exception.ExceptionType parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.ExceptionType parse(Reader reader) throws XmlException, IOException {
            // The reader's character decoding takes precedence over any encoding declared in the
            // XML.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * Reader parse with options. The caller still closes the reader.
         */
        public static org.vellera.exception.ExceptionType parse(Reader reader, XmlOptions options) throws XmlException,
                IOException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param reader the reader from which to load an xml document */
        public static org.vellera.exception.ExceptionType parse(XMLStreamReader reader) throws XmlException {
            // Starts from the StAX reader's current position. The caller must position it at the
            // content to read.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * StAX parse with options. Reader I/O errors come through XmlException, not IOException.
         */
        public static org.vellera.exception.ExceptionType parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(reader,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /** @param node the DOM node from which to load an xml document */
        public static org.vellera.exception.ExceptionType parse(Node node) throws XmlException {
            // Builds the bean from a DOM node. The node itself is left untouched by this call.
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * DOM parse with options.
         */
        public static org.vellera.exception.ExceptionType parse(Node node, XmlOptions options) throws XmlException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(node,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /**
         * Older XmlBeans stream API. Stream failures are declared as XMLStreamException, separate
         * from XML content errors.
         */
        public static org.vellera.exception.ExceptionType parse(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * Older stream API parse with options.
         */
        public static org.vellera.exception.ExceptionType parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (org.vellera.exception.ExceptionType) XmlBeans.getContextTypeLoader().parse(stream,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /**
         * Returns a wrapper that validates the passing events against this complex type. Errors
         * appear while the caller reads from it.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.ExceptionType.type, null);
        }

        /**
         * Validating wrapper with options, such as an error listener.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    org.vellera.exception.ExceptionType.type, options);
        }

        /**
         * Private so the static-only Factory is never instantiated.
         */
        private Factory() {
        }
    }

}
