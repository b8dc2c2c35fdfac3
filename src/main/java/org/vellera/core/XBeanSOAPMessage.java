package org.vellera.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;
import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.xml.namespace.QName;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.vellera.core.io.StreamDataSource;
import org.vellera.core.xml.XPathUtil;
import org.w3c.dom.Document;
import org.xmlsoap.soap.envelope.Body;
import org.xmlsoap.soap.envelope.Envelope;
import org.xmlsoap.soap.envelope.EnvelopeDocument;
import org.xmlsoap.soap.envelope.FaultDocument;
import org.xmlsoap.soap.envelope.Header;
import org.xmlsoap.soap.envelope.impl.FaultDocumentImpl;
import org.xmlsoap.soap.envelope.impl.FaultImpl;

/** <p> a SOAP message implemented using the XMLBeans library.
 *
 * <p> This implementation has some unique quirks that developers
 * should be aware of:
 * <ul>
 *  <li> if a {@link org.xmlsoap.soap.envelope.impl.FaultImpl FaultImpl}
 *        is written as a header or body element, it is wrapped
 *        into a {@link org.xmlsoap.soap.envelope.FaultDocument FaultDocument}
 *        before being copied into the envelope.
 *  <li> if an element which contains anonymous content is read as
 *        a header or body element, it will be recreated as a new XMLBean
 *        object.
 * </ul>
 *
 */
public class XBeanSOAPMessage implements Serializable, SOAPConstants
{
    private static final long serialVersionUID = -7146307405150881226L;

    private static final String DEFAULT_SOAP_ACTION = "\"\"";

    private Map _mimeHeaders = new HashMap();
    private XmlObject _bodyElement;
    private List _soapHeaders = new LinkedList();
    private List _attachments = new LinkedList();

    /** creates a new empty SOAPMessage
     */
    public XBeanSOAPMessage()
    {
    }


    /** creates a new copy of a SOAPMessage object
     */
    public XBeanSOAPMessage(XBeanSOAPMessage msg)
    {
        // Guard against copying an object into itself.
        if (msg != this)
        {
            // copy this message; body and headers are deep copied,
            // the attachment list is copied by reference
            _mimeHeaders.putAll(msg._mimeHeaders);
            // Body and headers are deep copied so changes to the copy do not affect the source;
            // the new list still holds the same Attachment objects.
            if (msg._bodyElement != null)
                _bodyElement = msg._bodyElement.copy();

            Iterator iter = msg._soapHeaders.iterator();
            while(iter.hasNext())
            {
                XmlObject header = (XmlObject)iter.next();
                _soapHeaders.add(header.copy());
            }

            _attachments = new LinkedList(msg._attachments);
        }
    }


    /** creates a new SOAPMessage object from an InputStream
     */
    public XBeanSOAPMessage(InputStream in, Map mimeHeaders)
        throws SOAPException, XmlException, IOException
    {
        readMessage(in, mimeHeaders);
    }


    /** gets the SOAP Body element
     *
     * @return the body element, null if none is set
     */
    public XmlObject getBodyElement()
    {
        return _bodyElement;
    }


    /** gets the Body element as the given Document type
     *
     * @param docClass the Document implementation class to
     *  convert the body to
     *
     * @return the body element as a
     *  {@link org.apache.xmlbeans.XmlObject XmlObject}
     */
    public XmlObject getBodyElement(Class docClass)
        throws XmlException
    {
        if (_bodyElement == null)
            return null;

        // No conversion happens when the stored object is already of the requested type.
        if (docClass.isAssignableFrom(_bodyElement.getClass()))
            return _bodyElement;

        return toDocument(_bodyElement, docClass);
    }


    /** sets the body contents to the XML element
     *
     * @param bodyElement the XML element to add to the body
     */
    public void setBodyElement(XmlObject bodyElement)
    {
        _bodyElement = bodyElement;
    }


    /** adds a SOAPHeader entry
     */
    public void addHeader(XmlObject headerElement)
    {
        _soapHeaders.add(headerElement);
    }


    /** returns the List of SOAPHeader XmlObjects
     */
    public List getHeaders()
    {
        return _soapHeaders;
    }


    /** returns the XmlObject at the given position in the Headers list
     *
     * @param pos position to retrieve
     *
     * @return the XmlObject in the Headers list at the given position
     */
    public XmlObject getHeaderAt(int pos)
    {
        return (XmlObject)_soapHeaders.get(pos);
    }


    /** retrieves the XmlObject at the given position, converted to
     * the given type
     *
     * @param pos position to retrieve
     * @param docClass Document implementation class to use
     *
     * @return the XmlObject in the Headers list at the given position
     */
    public XmlObject getHeaderAt(int pos, Class docClass)
        throws XmlException
    {
        XmlObject header = (XmlObject)_soapHeaders.get(pos);

        // As with the body, conversion is skipped if the header already has the requested type.
        if (docClass.isAssignableFrom(header.getClass()))
            return header;

        return toDocument(header, docClass);
    }


    /** retrieves the first SOAPHeader with the given name
     *
     * @param name the qualified name of the SOAPHeader to retrieve
     *
     * @return the first SOAPHeader in the list with the given name
     */
    public XmlObject getHeader(QName name)
    {
        Iterator iter = _soapHeaders.iterator();
        while (iter.hasNext())
        {
            XmlObject header = (XmlObject)iter.next();
            // Headers are matched by schema type name, not element name. A header whose type has
            // no name, such as a document, gives a null QName here and matches no name.
            SchemaType headerType = header.schemaType();

            if (headerType != null)
            {
                QName headerName = headerType.getName();

                // Header order follows insertion or document order, so the first match is the
                // earliest one.
                if (name.equals(headerName))
                    return header;
            }
        }

        return null;
    }


    /** retrieves a list of SOAPHeaders with the given name
     *
     * @param name the qualified name of the SOAPHeader to retrieve
     *
     * @return the full list of SOAPHeaders with the given name
     */
    public List getHeaders(QName name)
    {
        List headers = new LinkedList();

        Iterator iter = _soapHeaders.iterator();
        while (iter.hasNext())
        {
            XmlObject header = (XmlObject)iter.next();
            SchemaType headerType = header.schemaType();
            if (headerType != null)
            {
                QName headerName = headerType.getName();

                if (name.equals(headerName))
                    headers.add(header);
            }
        }

        return headers;
    }


    /** retrieves the first SOAPHeader matching the given local name
     * and namespace URI.
     *
     * @param namespaceURI namespace URI of the SOAPHeader to retrieve
     * @param localName local name of the SOAPHeader to retrieve
     *
     * @return first SOAPHeader with matching name/namespace
     */
    public XmlObject getHeader(String namespaceURI, String localName)
    {
        return getHeader(new QName(namespaceURI, localName));
    }


    /** retrieves all SOAPHeaders matching the given local name
     * and namespace URI.
     *
     * @param namespaceURI namespace URI of the SOAPHeaders to retrieve
     * @param localName local name of the SOAPHeaders to retrieve
     *
     * @return list of SOAPHeaders with matching name/namespace
     */
    public List getHeaders(String namespaceURI, String localName)
    {
        return getHeaders(new QName(namespaceURI, localName));
    }


    /** retrieves the requested MIME header value
     *
     * @return the MIME header field requested
     */
    public String getMimeHeader(String name)
    {
        // Lookup is case-sensitive, so names set through setMimeHeader must be requested in lower
        // case.
        return (String)_mimeHeaders.get(name);
    }


    /** sets the requested MIME header value; the header name
     * is stored in lower case
     */
    public void setMimeHeader(String name, String value)
    {
        // Lower-casing means "SOAPAction" and "soapaction" name the same entry when set here.
        _mimeHeaders.put(name.toLowerCase(), value);
    }


    /** returns the full Map of the MIME headers
     *
     * @return the MIME headers
     */
    public Map getMimeHeaders()
    {
        return _mimeHeaders;
    }


    /** add an attachment to the parts collection
     * @param handler the DataHandler of the attachment to add
     */
    public void addAttachment(DataHandler handler) throws IOException
    {
        // Only the DataSource is kept; the handler itself is not stored.
        _attachments.add(new Attachment(handler.getDataSource()));
    }


    /** gets the number of attachments
     */
    public int getAttachmentCount()
    {
        return _attachments.size();
    }


    /** gets the n'th attachment in the list
     * @param index the index of the attachment to retrieve
     * @return a DataHandler for the attachment at the requested location
     */
    public DataHandler getAttachmentAt(int index) throws IOException
    {
        Attachment attachment = (Attachment)_attachments.get(index);
        return new DataHandler(attachment.toDataSource());
    }


    /** retrieves the soap action for this message
     *
     * @return soapAction
     */
    public String getSoapAction()
    {
        String soapAction = (String)_mimeHeaders.get("soapaction");

        // Both a missing and an empty value give the quoted empty string.
        if (StringUtils.isEmpty(soapAction))
            return DEFAULT_SOAP_ACTION;
        else
            return soapAction;
    }


    /** sets the soap action for this message
     */
    public void setSoapAction(String soapAction)
    {
        // null is stored as the quoted empty string, never as an absent header.
        if (soapAction == null)
            setMimeHeader("soapaction", DEFAULT_SOAP_ACTION);
        else
            setMimeHeader("soapaction", soapAction);
    }


    /** returns true if this SOAPMessage contains a fault message
     * in the body element.
     */
    public boolean isFault()
    {
        if (_bodyElement == null)
            return false;

        // Classes are compared exactly, so subclasses of either fault implementation do not count
        // as faults.
        if (!FaultImpl.class.equals(_bodyElement.getClass()))
        {
            if (!FaultDocumentImpl.class.equals(_bodyElement.getClass()))
                return false;
        }

        return true;
    }


    /** writes this SOAPMessage out to an OutputStream
     *
     * @param out the OutputStream to write this message to
     */
    public void writeTo(OutputStream out)
        throws SOAPException, IOException
    {
        writeTo(out, false);
    }


    /** writes this SOAPMessage out to an OutputStream
     *
     * @param out the OutputStream to write this message to
     * @param prettyPrint generate XML in readable format?
     */
    public void writeTo(OutputStream out, boolean prettyPrint)
        throws SOAPException, IOException
    {
        writeTo(out, prettyPrint, false);
    }


    /** writes this SOAPMessage out to an OutputStream
     *
     * @param out the OutputStream to write this message to
     * @param prettyPrint generate XML in readable format?
     * @param useDefaultNS use the default namespace when saving?
     */
    public void writeTo(OutputStream out, boolean prettyPrint, boolean useDefaultNS)
        throws SOAPException, IOException
    {
        // wrap in an envelope
        EnvelopeDocument envelope = createEnvelope();

        // and write out
        XmlOptions opts = new XmlOptions();

        if (prettyPrint)
        {
            opts.setSavePrettyPrint();
            opts.setSavePrettyPrintIndent(4);
        }
        if (useDefaultNS)
            opts.setUseDefaultNamespace();

        // With attachments the output is a multipart/related stream whose first part is the
        // envelope; without them the envelope is written as bare XML.
        if (_attachments.size() > 0)
        {
            // really simplistic MIME formatting - we're gonna write out
            // the content of all the attachments
            MimeMultipart mmp = new MimeMultipart("related");

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The envelope is buffered in memory first because it must become a MIME part before
            // anything reaches the output.
            envelope.save(baos, opts);
            try
            {
                MimeBodyPart bodyPart = new MimeBodyPart();
                DataSource soapDS = new StreamDataSource("soap-body", baos.toByteArray(), "text/xml");
                bodyPart.setDataHandler(new DataHandler(soapDS));
                bodyPart.addHeader("Content-Type", "text/xml");
                mmp.addBodyPart(bodyPart);

                Iterator iter = _attachments.iterator();
                while(iter.hasNext())
                {
                    Attachment attachment = (Attachment)iter.next();
                    DataSource ds = attachment.toDataSource();
                    bodyPart = new MimeBodyPart();
                    bodyPart.setDataHandler(new DataHandler(ds));
                    bodyPart.addHeader("Content-Type", ds.getContentType());
                    mmp.addBodyPart(bodyPart);
                }
                mmp.writeTo(out);
                // The Content-Type is read after mmp.writeTo, so it carries the boundary actually
                // used in the written stream; a type=text/xml parameter is then added.
                MimeType type = new MimeType(mmp.getContentType());
                type.setParameter("type", "text/xml");
                // Writing updates this message's own MIME headers, so the Content-Type matching
                // the emitted format is available to the transport after the call.
                setMimeHeader("Content-Type", type.toString());
            }
            catch(Exception e)
            {
                // Any MIME or I/O error in the multipart path is wrapped; part of the output may
                // already have been written.
                throw new SOAPException(e);
            }
        }
        else
        {
            envelope.save(out, opts);
            setMimeHeader("Content-Type", "text/xml");
        }
    }


    /** returns this SOAPMessage object as a String */
    public String toString()
    {
        EnvelopeDocument doc = createEnvelope();
        return doc.xmlText();
    }


    /** returns the SOAP Envelope of this SOAPMessage as a DOM Document
     */
    public Document toDocument()
    {
        EnvelopeDocument doc = createEnvelope();
        return (Document)doc.newDomNode();
    }


    /** reads the SOAP message from an InputStream and parses
     * it into appropriate SOAP elements
     */
    public void readMessage(InputStream in, Map mimeHeaders)
        throws SOAPException, XmlException, IOException
    {
        // The caller's map is kept by reference, not copied, so later setMimeHeader calls change
        // it. The content type is looked up as "Content-Type", then as the lower-cased name that
        // setMimeHeader stores.
        _mimeHeaders = mimeHeaders;

        // State is reset before parsing so a reused object never mixes old and new content; if
        // parsing then fails the message is left empty.
        _bodyElement = null;
        _soapHeaders.clear();
        _attachments.clear();
        
        // determine the content type of the message
        String contentType = (String)mimeHeaders.get("Content-Type");
        if (contentType == null)
            contentType = (String)mimeHeaders.get("content-type");

        try {
            MimeType ct = new MimeType(contentType);

            if (ct.match("multipart/related")
                || ct.match("multipart/mixed"))
            {
                try {
                    StreamDataSource ds = new StreamDataSource(
                        "MIME-message", in, contentType);
                    MimeMultipart mmp = new MimeMultipart(ds);
                    int partCount = mmp.getCount();

                    // A multipart with no parts leaves the message with no body, headers or
                    // attachments rather than failing.
                    if (partCount == 0)
                        return;

                    // see if the request has specified which part contains the
                    // root SOAP body document
                    String start = ct.getParameter("start");
                    MimeBodyPart rootPart = null;

                    if (start == null)
                    {
                        // start not specified: use first entry
                        rootPart = (MimeBodyPart)mmp.getBodyPart(0);

                        // process all other parts as attachments
                        for (int i = 1; i < partCount; i++)
                        {
                            BodyPart part = mmp.getBodyPart(i);
                            addAttachment(part.getDataHandler());
                        }
                    }
                    else
                    {
                        // start specified: use to retrieve entry with matching ContentID
                        rootPart = (MimeBodyPart)mmp.getBodyPart(start);

                        // process all other parts as attachments
                        for (int i = 0; i < partCount; i++)
                        {
                            MimeBodyPart part = (MimeBodyPart)mmp.getBodyPart(i);

                            // Parts are compared by Content-ID, so any other part sharing the
                            // root's Content-ID (or a null ID when the root's is null) is also
                            // kept out of the attachment list.
                            if (!StringUtils.equals(part.getContentID(),
                                                    rootPart.getContentID()))
                            addAttachment(part.getDataHandler());
                        }
                    }

                    // process the envelope from rootPart's InputStream
                    readEnvelope(rootPart.getInputStream());
                    // Returning here keeps the raw stream from being parsed a second time as plain
                    // XML.
                    return;
                }
                catch(Exception e)
                {
                    // Every failure inside the MIME branch, including bad XML in the root part, is
                    // wrapped into this one message.
                    throw new SOAPException("Error parsing MIME data", e);
                }
            }
            else if (!ct.match("text/xml"))
            {
                throw new SOAPException("Unsupported content type: " + contentType);
            }

            // Reached only for text/xml; other non-multipart types were rejected above.
            readEnvelope(in);
        }
        catch(MimeTypeParseException e)
        {
            // A null or malformed Content-Type ends up here, since MimeType rejects it.
            throw new SOAPException("Unrecognized content type: " + contentType, e);
        }
    }


    /** wraps the SOAPHeader and SOAPBody into a SOAP envelope XML document
     *
     * @return the Soap Envelope as an EnvelopeDocument object
     */
    EnvelopeDocument createEnvelope()
    {
        // A new envelope is built on every call from copies of the header and body elements, so
        // saving never changes the stored objects.
        EnvelopeDocument envDoc = EnvelopeDocument.Factory.newInstance();
        Envelope env = envDoc.addNewEnvelope();
        List headers = getHeaders();
        // The Header element is left out when there are no headers; Body is always present, even
        // when empty.
        if (!headers.isEmpty())
        {
            Header header = env.addNewHeader();

            for (int i = 0; i < headers.size(); i++)
            {
                XmlObject headerElement = (XmlObject)headers.get(i);
                copyElement(headerElement, header);
            }
        }

        Body body = env.addNewBody();
        // A null body element yields an empty Body.
        copyElement(getBodyElement(), body);

        return envDoc;
    }


    /** copies content of one XML object to another
     */
    private void copyElement(XmlObject from, XmlObject to)
    {
        XmlCursor toCursor = null;
        try
        {
            toCursor = to.newCursor();
            // Content is inserted before the end token, so successive header copies keep the
            // order they were added in.
            toCursor.toEndToken();
            if (from != null)
            {
                // clone content since moveXml operation does not copy
                XmlObject fromElement = from.copy();
        
                // if it's a FaultImpl, wrap it in a FaultDocument prior to the copy
                if (fromElement instanceof FaultImpl)
                {
                    FaultDocument fdoc = FaultDocument.Factory.newInstance();
                    fdoc.setFault((FaultImpl)fromElement);
                    fromElement = fdoc;
                }
        
                XmlCursor fromCursor = null;
                try
                {
                    fromCursor = fromElement.newCursor();
                    // Positioning on the first content token moves the document's root element,
                    // not the document node.
                    fromCursor.toFirstContentToken();
                    fromCursor.moveXml(toCursor);
                }
                finally
                {
                    if (fromCursor != null)
                        fromCursor.dispose();
                }
            }
        }
        finally
        {
            if (toCursor != null)
                toCursor.dispose();
        }
    }


    /** parses a SOAP envelope into the SOAPHeaders and body element
     */
    private void readEnvelope(InputStream in)
        throws SOAPException, XmlException, IOException
    {
        // read the input stream into a EnvelopeDocument object
        EnvelopeDocument envDoc = EnvelopeDocument.Factory.parse(in);
        Envelope env = envDoc.getEnvelope();
        Header header = env.getHeader();
        Body body = env.getBody();

        // iterate through all SOAPHeaders
        if (header != null)
        {
            // Each direct child element of Header becomes one header entry, in document order.
            XmlObject[] headerElements = XPathUtil.selectPath(header, "*");

            // add these headers into our list of SOAPHeaders
            for (int i = 0; i < headerElements.length; i++)
                _soapHeaders.add(fixUnknownType(headerElements[i]));
        }

        // the first child element of the Body is used as the body element
        if (body == null)
            throw new SOAPException("SOAP request does not contain a Body!");

        XmlObject[] bodyElements = XPathUtil.selectPath(body, "*");

        if (bodyElements != null && bodyElements.length > 0)
            _bodyElement = fixUnknownType(bodyElements[0]);
    }


    /** wraps an XmlObject in a new instance of the given Document type
     */
    private XmlObject toDocument(XmlObject obj, Class docClass)
        throws XmlException
    {
        // The type loader comes from the object's class loader so generated types visible only
        // there can still be found.
        SchemaTypeLoader schemaTypeLoader = XmlBeans.typeLoaderForClassLoader(
            obj.getClass().getClassLoader());

        SchemaType docType = XmlBeans.typeForClass(docClass);
        if (docType == null)
            throw new XmlException("Document type not found for class " + docClass.getName());

        XmlObject doc = schemaTypeLoader.newInstance(docType, null);
        if (doc == null)
            throw new XmlException("Unable to create new instance of document type " + docType);

        // find the 'set' method on the document type for this object
        Method[] methods = docClass.getDeclaredMethods();
        Method setMethod = null;

        // The first declared single-argument setter that accepts the object's class is used; which
        // one wins among several matches depends on reflection order.
        for (int i = 0; i < methods.length; i++)
        {
            Method m = methods[i];

            Class[] params = m.getParameterTypes();
            if (m.getName().startsWith("set")
                && params.length == 1
                && params[0].isAssignableFrom(obj.getClass()))
            {
                setMethod = m;
                break;
            }
        }

        if (setMethod == null)
            throw new XmlException("Unable to find set method on " + docClass.getName()
                + " for " + obj.getClass().getName());

        try
        {
            // Invocation errors, including the setter's own exceptions wrapped by reflection, are
            // rethrown as XmlException.
            setMethod.invoke(doc, new Object[] {obj});
        }
        catch(Exception e)
        {
            throw new XmlException(e);
        }

        return doc;
    }


    /** fixes anonymous typed XmlObject instances by re-parsing them
     */
    private XmlObject fixUnknownType(XmlObject unknown)
        throws XmlException
    {
        SchemaType schemaType = unknown.schemaType();

        if (schemaType == null)
            throw new XmlException("SchemaType is null for " + unknown.getClass().getName());

        // Only top-level anonymous types are re-parsed; anonymous types nested in a named outer
        // type are kept as they are.
        if (schemaType.isAnonymousType() && schemaType.getOuterType() == null)
        {
            // dump this to a stream and re-parse it

            StringWriter w = new StringWriter();
            XmlOptions opts = new XmlOptions();
            // setSaveOuter keeps the element's own tag in the saved text, so the re-parse yields
            // that element instead of just its content.
            opts.setSaveOuter();

            try
            {
                unknown.save(w, opts);
            }
            catch(IOException e)
            {
                throw new XmlException(e);
            }

            // The result is a new object detached from the parsed envelope.
            return XmlObject.Factory.parse(w.toString());
        }

        return unknown;
    }
}
