package org.vellera.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.vellera.core.io.StreamDataSource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SOAPMessageImpl implements Serializable, SOAPConstants, SOAPMessage
{
    // ----------------------------------------------------------------------
    // Constants
    // ----------------------------------------------------------------------

    private static final long serialVersionUID = 2595961575624751610L;

    /** The default SOAPAction header to use if one isn't specified */
    private static final String DEFAULT_SOAP_ACTION = "\"\"";

    /**
     * Shared by every instance; only newDocumentBuilder is called after the static setup, and each
     * parse or build gets its own builder.
     */
    private static final DocumentBuilderFactory DBF;

    static
    {
        DBF = DocumentBuilderFactory.newInstance();
        DBF.setNamespaceAware( true );
        // Reject DOCTYPE declarations so that external entities are never resolved
        try
        {
            // This feature is specific to Xerces-style parsers; other parsers reject it with
            // ParserConfigurationException, which the catch handles.
            DBF.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
        }
        catch ( ParserConfigurationException e )
        {
            // Fallback for parsers without the feature: entity references are left unexpanded in
            // the DOM instead of being replaced by their text.
            DBF.setExpandEntityReferences( false );
        }
    }

    // ----------------------------------------------------------------------
    // MimeHeaderKey
    // ----------------------------------------------------------------------

    /**
     * Use this as a key when storing mime headers since mime headers are
     * case-insensitive.
     */
    private static class MimeHeaderKey
    {
        private final String _name;

        private final int _hashCode;

        public MimeHeaderKey( String name )
        {
            _name = name;
            // The hash is taken from the lower-cased name so that keys differing only in case land
            // in the same bucket, which equals requires because it ignores case.
            _hashCode = name.toLowerCase().hashCode();
        }

        public String getName()
        {
            return _name;
        }

        public String toString()
        {
            return _name;
        }

        public boolean equals( Object obj )
        {
            // A null argument equals this key only when the key's own name is null, although the
            // constructor throws before such a key could exist.
            if ( obj == null ) return _name == null;
            // Compares against the other object's toString, so a plain String key would also
            // match; toString returns the name, so two keys compare by name without case.
            return StringUtils.equalsIgnoreCase( obj.toString(), _name );
        }

        public int hashCode()
        {
            return _hashCode;
        }
    }

    // ----------------------------------------------------------------------
    // Instance Variables
    // ----------------------------------------------------------------------

    /**
     * MIME headers that are sent along with the SOAP message are stored in a
     * Map.
     * 
     * <p>
     * Keys are MimeHeaderKey objects. This enables case-insensitive lookup of
     * mime headers.
     * 
     * <p>
     * Values are the header values as Strings.
     */
    private Map _mimeHeaders;

    /**
     * SOAP header elements.
     */
    private List _headerElements;

    /**
     * SOAP body elements.
     */
    private List _bodyElements;

    /** If the request is an MIME message then it may contain attachments. */
    private List _attachments;

    // ----------------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------------

    /**
     * Create a new SOAPMessage.
     */
    public SOAPMessageImpl()
    {
        _mimeHeaders = new HashMap();
        _bodyElements = new ArrayList();
        _headerElements = new ArrayList();
        _attachments = new ArrayList();
    }

    /**
     * Read in a message from the given input stream along with the given mime
     * headers.
     * 
     * @param in
     *            An input stream to read this message from.
     * @param mimeHeaders
     *            A {@link Map} of mime headers to send along with this message.
     */
    public SOAPMessageImpl( InputStream in, Map mimeHeaders ) throws SOAPException, IOException
    {
        this();
        readMessage( in, mimeHeaders );
    }

    // ----------------------------------------------------------------------
    // Public methods
    // ----------------------------------------------------------------------

    /**
     * Add an element to this SOAP message's body.
     * 
     * @param element
     *            An element to store for later.
     */
    public void addBodyElement( Element element )
    {
        _bodyElements.add( element );
    }

    /**
     * Add an element to this SOAP message's header.
     * 
     * @param element
     *            An element to store for later.
     */
    public void addHeaderElement( Element element )
    {
        _headerElements.add( element );
    }

    /**
     * Add an attachment to this SOAP message.
     * 
     * @param attachment
     *            A handler for the attachment to add.
     */
    public void addAttachment( DataHandler attachment ) throws IOException
    {
        // Only the handler's data source is kept; the handler itself is not stored.
        _attachments.add( new Attachment( attachment.getDataSource() ) );
    }

    /**
     * Add an attachment to this SOAP message.
     * 
     * @param attachment
     *            An attachment to add.
     */
    public void addAttachment( Attachment attachment )
    {
        _attachments.add( attachment );
    }

    /**
     * Get the number of attachments for this SOAP message.
     */
    public int getAttachmentCount()
    {
        return _attachments.size();
    }

    /**
     * Returns the first SOAP body element of this message or null if the body
     * has no elements.
     * 
     * @return DOM Element object or null if no body element exists.
     */
    public Element getFirstBodyElement()
    {
        if ( _bodyElements.isEmpty() )
        {
            return null;
        }

        return (Element) _bodyElements.get( 0 );
    }

    /**
     * Get the SOAP body elements for this message.
     * 
     * @return A List of Element objects.
     */
    public List getBodyElements()
    {
        // Returns the live list, so callers' changes alter the message directly.
        return _bodyElements;
    }

    /**
     * Get the number of elements in the SOAP body.
     */
    public int getBodyElementCount()
    {
        return _bodyElements.size();
    }

    /**
     * Returns true if this SOAP message has a SOAP fault.
     */
    public boolean isFault()
    {
        if ( _bodyElements.isEmpty() )
        {
            return false;
        }

        Element e = getFirstBodyElement();

        // A fault is recognized only as the first body element, in the SOAP 1.1 envelope namespace
        // with local name Fault.
        return StringUtils.equals( NS_URI_SOAP_ENV, e.getNamespaceURI() )
                && StringUtils.equals( SOAP_FAULT, e.getLocalName() );
    }

    /**
     * Get the SOAP header elements for this message.
     * 
     * @return A List of Element objects or an empty List if this SOAP message
     *         has no elements in it's header.
     */
    public List getHeaderElements()
    {
        return _headerElements;
    }

    /**
     * Get the number of elements in the SOAP header.
     */
    public int getHeaderElementCount()
    {
        return _headerElements.size();
    }

    /**
     * Get a list of Attachment objects associated with this SOAP message.
     * 
     * @return A List of Attachment objects or an empty List if this object
     *         doesn't have any attachments.
     */
    public List getAttachments()
    {
        return _attachments;
    }

    // ----------------------------------------------------------------------
    // Accessors for mime headers
    // ----------------------------------------------------------------------

    /**
     * Get an iterator that traverses the mime header names associated with this
     * SOAP message.
     * 
     * @return An iterator object that traverses the mime headers names
     *         associated with this SOAP message. Each item in the iterator
     *         is a String object.
     */
    public Iterator getMimeHeaderNames()
    {
        ArrayList names = new ArrayList();

        Iterator iter = _mimeHeaders.keySet().iterator();
        while ( iter.hasNext() )
        {
            MimeHeaderKey key = (MimeHeaderKey) iter.next();
            names.add( key.getName() );
        }

        return names.iterator();
    }

    /**
     * Retrieves the header value corresponding to the given name (of the
     * header).
     * 
     * @param name
     *            The name of a mime header value to retrieve.
     * @return The header value corresponding to the given name.
     */
    public String getMimeHeader( String name )
    {
        return (String) _mimeHeaders.get( new MimeHeaderKey( name ) );
    }

    /**
     * Sets the mime header with the given <code>name</code> to the given
     * <code>value</code>.
     * 
     * @param name
     *            The name of a mime header value to set.
     * @param value
     *            The value to associate with the name. If a mime header
     *            matching this this name already existed then it will be
     *            overwritten.
     */
    public void setMimeHeader( String name, String value )
    {
        _mimeHeaders.put( new MimeHeaderKey( name ), value );
    }

    /**
     * Replaces all of the previously set mime headers with the given map of
     * mime headers. Entries with a null key are skipped.
     * 
     * @param mimeHeaders
     *            A Map of header names to String values.
     */
    public void setMimeHeaders( Map mimeHeaders )
    {
        _mimeHeaders.clear();
        Iterator iter = mimeHeaders.entrySet().iterator();
        while ( iter.hasNext() )
        {
            Map.Entry e = (Map.Entry) iter.next();
            
            // Entries with a null key are skipped; a non-String value makes the cast throw
            // ClassCastException after the earlier headers were already cleared.
            if (e.getKey() != null) {
                setMimeHeader( e.getKey().toString(), (String)e.getValue() );
            }
        }
    }

    // ----------------------------------------------------------------------
    // SOAPAction
    // ----------------------------------------------------------------------

    /**
     * Get the SOAPAction header value.
     * 
     * @return The SOAPAction HTTP header for this request. Returns a default
     *         value if no SOAPAction header exists or it is empty.
     */
    public String getSoapAction()
    {
        String soapAction = getMimeHeader( SOAP_ACTION );

        // Helpful to set this to a default value so we won't have handle NPE
        // checks everywhere else.
        if ( StringUtils.isEmpty( soapAction ) )
        {
            return DEFAULT_SOAP_ACTION;
        }

        return soapAction;
    }

    /**
     * Set the SOAPAction header value.
     * 
     * @param soapAction
     *            The new SOAPAction HTTP header to set for this request. Passing
     *            in a null argument will cause the SOAPAction to be set to a
     *            default value.
     */
    public void setSoapAction( String soapAction )
    {
        // Helpful to set this to a default value so we won't have handle NPE
        // checks everywhere else.
        if ( soapAction == null )
        {
            setMimeHeader( SOAP_ACTION, DEFAULT_SOAP_ACTION );
        }
        else
        {
            setMimeHeader( SOAP_ACTION, soapAction );
        }
    }

    // ----------------------------------------------------------------------
    // Read, parse, and write messages
    // ----------------------------------------------------------------------

    /**
     * Read in a message from the given input stream along with the given mime
     * headers.
     * 
     * @param in
     *            An input stream to read this message from.
     * @param mimeHeaders
     *            A Map of mime headers to send along with this message.
     */
    public void readMessage( InputStream in, Map mimeHeaders ) throws SOAPException, IOException
    {
        // Clean up any data from previous parses
        _bodyElements.clear();
        // Lists are cleared before headers are replaced so that a second read on the same instance
        // never mixes parts of two messages.
        _headerElements.clear();
        _attachments.clear();

        // Store the headers for later reference
        setMimeHeaders( mimeHeaders );

        // Parse the MIME message
        String contentType = getMimeHeader( "Content-Type" );
        if ( contentType == null )
        {
            throw new SOAPException( "Content-Type header missing from SOAP request" );
        }

        try
        {
            MimeType ct = new MimeType( contentType );

            // match compares only primary and sub type, so parameters such as boundary, start or
            // charset do not affect this choice.
            if ( ct.match( "multipart/related" ) || ct.match( "multipart/mixed" ) )
            {
                try
                {
                    StreamDataSource ds = new StreamDataSource( "MIME-message", in, contentType );
                    MimeMultipart mmp = new MimeMultipart( ds );

                    int partCount = mmp.getCount();
                    // A multipart body with no parts leaves headers, body and attachments empty
                    // and returns without reading any envelope, so no Body check runs.
                    if ( partCount == 0 ) return;

                    String start = ct.getParameter( "start" );

                    // If the start attribute of the MIME Header is not present,
                    // then the
                    // first MIME body part (immediately after the blank line) is
                    // the Root Part.
                    MimeBodyPart rootPart;
                    if ( start == null )
                    {
                        // Without a start parameter the first part is the root, so attachments
                        // begin at index 1.
                        rootPart = (MimeBodyPart) mmp.getBodyPart( 0 );

                        // Iterate through the body parts, add them to the list of
                        // attachments, skip the root part
                        for ( int i = 1; i < partCount; i++ )
                        {
                            BodyPart part = mmp.getBodyPart( i );
                            addAttachment( part.getDataHandler() );
                        }
                    }
                    else
                    {
                        // We can rely on the start attribute to tell us what the
                        // ContentID
                        // of the root part is.
                        rootPart = (MimeBodyPart) mmp.getBodyPart( start );

                        // Iterate through the body parts and extract any that don't
                        // match the root part's ContentID.
                        for ( int i = 0; i < partCount; i++ )
                        {
                            MimeBodyPart part = (MimeBodyPart) mmp.getBodyPart( i );

                            // Is this part the root part? Or is it the attachment?
                            if ( !StringUtils.equals( part.getContentID(), rootPart.getContentID() ) )
                            {
                                // This is an attachment
                                addAttachment( part.getDataHandler() );
                            }
                        }
                    }

                    // Get the content from root part and parse the XML element
                    readEnvelope( rootPart.getInputStream() );
                }
                catch ( Exception e )
                {
                    // Every failure inside the multipart branch, including SOAPException from
                    // readEnvelope and IOException, is wrapped here with the same message.
                    throw new SOAPException( "Error parsing MIME data", e );
                }
            }
            else if ( ct.match( "text/xml" ) )
            {
                // This is a normal SOAP request, read it in.
                readEnvelope( in );
            }
            else
            {
                throw new SOAPException( "Unsupported Content-Type header: " + contentType );
            }
        }
        catch ( MimeTypeParseException e )
        {
            throw new SOAPException( "Unrecognized Content-Type header: " + contentType, e );
        }
    }

    /**
     * Writes this SOAP message to the given OutputStream.
     * 
     * @param out
     *            The OutputStream to write this message to.
     */
    public void writeTo( OutputStream out ) throws SOAPException, IOException
    {
        writeTo( out, false );
    }

    /**
     * Writes this SOAP message to the given OutputStream.
     * 
     * @param out
     *            The OutputStream to write this message to.
     * @param prettyPrint
     *            Pretty print the resulting XML.
     */
    public void writeTo( OutputStream out, boolean prettyPrint ) throws SOAPException, IOException
    {
        writeTo( out, prettyPrint, false );
    }

    /**
     * Writes this SOAP message to the given OutputStream and sets the
     * Content-Type mime header to match what was written.
     * 
     * @param out
     *            The OutputStream to write this message to.
     * @param prettyPrint
     *            Pretty print the resulting XML.
     * @param useDefaultNS
     *            Currently ignored; the "soap:" prefix is always used.
     */
    public void writeTo( OutputStream out, boolean prettyPrint, boolean useDefaultNS ) throws SOAPException, IOException
    {
        Document envelope = createEnvelope();

        // Serialize the document using the Xerces runtime.
        OutputFormat format = new OutputFormat( "XML", "UTF-8", prettyPrint );
        XMLSerializer s = new XMLSerializer( format );
        s.setNamespaces( true );

        // Does this request have attachments? If so, it should be MIME encoded
        if ( _attachments.size() > 0 )
        {
            // Create a MIME message
            MimeMultipart mmp = new MimeMultipart( "related" );

            // Write the SOAP envelope
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // With attachments the envelope is buffered in memory first because it becomes the
            // first MIME body part rather than going straight to out.
            s.setOutputByteStream( baos );
            s.serialize( envelope );

            // Add the envelope to the MIMEMultipart object
            try
            {
                MimeBodyPart bodyPart = new MimeBodyPart();
                DataSource soapDS = new StreamDataSource( "soap-body", baos.toByteArray(), "text/xml" );
                bodyPart.setDataHandler( new DataHandler( soapDS ) );
                bodyPart.addHeader( "Content-Type", "text/xml" );

                mmp.addBodyPart( bodyPart );

                // Add the attachments to the MIMEMultipart object
                Iterator iter = _attachments.iterator();
                while ( iter.hasNext() )
                {
                    Attachment a = (Attachment) iter.next();
                    DataSource ds = a.toDataSource();

                    bodyPart = new MimeBodyPart();
                    bodyPart.setDataHandler( new DataHandler( ds ) );
                    bodyPart.addHeader( "Content-Type", ds.getContentType() );

                    mmp.addBodyPart( bodyPart );
                }

                // Write the MIME version of this message to the given
                // OutputStream
                mmp.writeTo( out );

                MimeType type = new MimeType( mmp.getContentType() );
                // The type parameter tells the receiver the root part is XML; the boundary comes
                // from mmp, so the header must be built after writeTo, when the multipart has its
                // final content type.
                type.setParameter( "type", "text/xml" );

                // Content-Type is set as a side effect of writing, so callers should send headers
                // only after writeTo returns.
                setMimeHeader( "Content-Type", type.toString() );
            }
            catch ( Exception e )
            {
                throw new SOAPException( e );
            }
        }
        else
        {
            // No attachments, just do plain old XML
            s.setOutputByteStream( out );
            s.serialize( envelope );

            // Set after serialization on both branches so the header always describes the last
            // bytes written.
            setMimeHeader( "Content-Type", "text/xml" );
        }
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try
        {
            // toString goes through writeTo and so also overwrites the Content-Type header.
            writeTo( baos, true );
        }
        catch ( SOAPException e )
        {
            // toString never throws; on write failure it returns a fixed empty envelope instead of
            // the real content.
            return EMPTY_SOAP_MSG;
        }
        catch ( IOException e )
        {
            return EMPTY_SOAP_MSG;
        }

        // The envelope is written as UTF-8.
        return baos.toString( StandardCharsets.UTF_8 );
    }

    // ----------------------------------------------------------------------
    // Protected methods
    // ----------------------------------------------------------------------

    /**
     * Read the SOAP Envelope from the given input stream. This does not read
     * the mime headers (if any), rather it only reads the SOAP envelope (SOAP
     * header and body).
     * 
     * @param in
     *            An input stream to read from.
     */
    protected void readEnvelope( InputStream in ) throws SOAPException, IOException
    {
        try
        {
            DocumentBuilder b = DBF.newDocumentBuilder();
            Document doc = b.parse( in );

            Element env = doc.getDocumentElement();  
            // getElementsByTagNameNS searches all descendants, not only direct children, so a
            // nested Header or Body in the SOAP namespace is found when no direct child exists,
            // and the first in document order wins.
            Element header = getChildNode( env, NS_URI_SOAP_ENV, SOAP_HEADER );
            Element body = getChildNode( env, NS_URI_SOAP_ENV, SOAP_BODY );

            // Throw an exception if the Body is missing
            if ( body == null )
            {
                throw new SOAPException( "SOAP request does not contain a Body!" );
            }

            // Store the header if it exists
            if ( header != null )
            {
                NodeList nodes = header.getChildNodes();
                for ( int i = 0; i < nodes.getLength(); i++ )
                {
                    Node n = nodes.item( i );
                    // Only element children are kept; text, whitespace and comments between
                    // entries are dropped.
                    if ( n instanceof Element )
                    {
                        addHeaderElement( (Element) n );
                    }
                }
            }

            // Add all of the body elements
            NodeList nodes = body.getChildNodes();
            for ( int i = 0; i < nodes.getLength(); i++ )
            {
                Node n = nodes.item( i );
                if ( n instanceof Element )
                {
                    addBodyElement( (Element) n );
                }
            }
        }
        catch ( ParserConfigurationException ex )
        {
            // Parser configuration and XML syntax errors are both wrapped as SOAPException;
            // IOException from the stream passes through unchanged.
            throw new SOAPException( ex );
        }
        catch ( SAXException ex )
        {
            throw new SOAPException( ex );
        }
    }

    private static Element getChildNode( Element e, String namespaceURI, String localName )
    {
        NodeList nodes = e.getElementsByTagNameNS( namespaceURI, localName );
        if ( nodes.getLength() > 0 )
        {
            return (Element) nodes.item( 0 );
        }

        return null;
    }

    /**
     * Creates a SOAP envelope and adds the header if it was specified.
     *
     * Creates a SOAP body and adds elements.
     * 
     * @return A Document containing the SOAP message.
     */
    protected Document createEnvelope() throws SOAPException
    {
        DocumentBuilder b;
        try
        {
            b = DBF.newDocumentBuilder();
        }
        catch ( ParserConfigurationException ex )
        {
            throw new SOAPException( ex );
        }
        Document doc = b.newDocument();

        Element env = doc.createElementNS( NS_URI_SOAP_ENV, SOAP_ENVELOPE );
        // The prefix is set after creation so that the output always uses "soap:", whatever
        // useDefaultNS says.
        env.setPrefix( NS_PREFIX_SOAP_ENV );
        doc.appendChild( env );

        // Create the SOAP Header
        if ( !_headerElements.isEmpty() )
        {
            Element header = doc.createElementNS( NS_URI_SOAP_ENV, SOAP_HEADER );
            header.setPrefix( NS_PREFIX_SOAP_ENV );
            env.appendChild( header );

            // Add all of the children
            Iterator iter = _headerElements.iterator();
            while ( iter.hasNext() )
            {
                Element headerElement = (Element) iter.next();
                // importNode copies each stored element into the new document, so the stored
                // elements keep their own owner document and can be written repeatedly.
                header.appendChild( doc.importNode( headerElement, true ) );
            }
        }

        // Create the SOAP Body
        Element body = doc.createElementNS( NS_URI_SOAP_ENV, SOAP_BODY );
        body.setPrefix( NS_PREFIX_SOAP_ENV );
        env.appendChild( body );

        Iterator iter = _bodyElements.iterator();
        while ( iter.hasNext() )
        {
            Element bodyElement = (Element) iter.next();
            body.appendChild( doc.importNode( bodyElement, true ) );
        }

        return doc;
    }
}
