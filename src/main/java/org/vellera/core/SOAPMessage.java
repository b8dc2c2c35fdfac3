package org.vellera.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

import org.w3c.dom.Element;

/**
 * Used to represent a SOAPMessage in Java. 
 */
public interface SOAPMessage {
    
    /**
     * Body, header and attachment accessors; writeTo variants choose pretty printing and whether
     * the default namespace is used.
     */
    public void addBodyElement(Element bodyElement);
    
    public Element getFirstBodyElement();
    
    public List getBodyElements();
    
    public int getBodyElementCount();
    
    public void addHeaderElement(Element headerElement);
    
    public int getHeaderElementCount();
    
    public List getHeaderElements();
    
    public void addAttachment(DataHandler dataHandler) throws IOException; 
    
    public void addAttachment(Attachment attachment);
    
    public int getAttachmentCount();
    
    public List getAttachments();
    
    public boolean isFault();
    
    public Iterator getMimeHeaderNames();
    
    public String getMimeHeader(String header);
    
    public void setMimeHeader(String header, String value);
    
    public String getSoapAction();
    
    public void setSoapAction(String action);
    
    /**
     * Fills this message from a stream; headers holds the transport headers that came with it.
     */
    public void readMessage(InputStream input, Map headers) throws SOAPException, IOException; 
    
    public void writeTo(OutputStream stream) throws SOAPException, IOException;
    
    public void writeTo(OutputStream stream, boolean pretty) throws SOAPException, IOException;
    
    /**
     * useDefaultNS asks for the default namespace instead of a prefix, where the implementation supports it.
     */
    public void writeTo(OutputStream stream, boolean pretty, boolean useDefaultNS) throws SOAPException, IOException;
}
