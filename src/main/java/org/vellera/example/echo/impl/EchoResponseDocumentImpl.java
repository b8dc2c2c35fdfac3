/*
 * Implements EchoResponseDocument over an XmlBeans store. Each accessor takes the document's
 * monitor, checks attachment, and finds or appends the EchoResponse child by its qualified name.
 * Reads and sets go to the first such child at index 0, while addNewEchoResponse always appends
 * one more.
 */
package org.vellera.example.echo.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.example.echo.EchoResponse;
import org.vellera.example.echo.EchoResponseDocument;

public class EchoResponseDocumentImpl extends XmlComplexContentImpl implements
        EchoResponseDocument {
    /**
     * find_element_user returns a child only when its namespace and local name both match this
     * name.
     */
    private static final QName ECHORESPONSE$0 = new QName(
            "http://vellera.sf.net/1.1/example/echo", "EchoResponse");

    /**
     * Forwards the schema type to XmlComplexContentImpl.
     */
    public EchoResponseDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "EchoResponse" element
     */
    public EchoResponse getEchoResponse() {
        // The monitor is shared by all objects over the same document.
        synchronized (this.monitor()) {
            // Throws before any store access if this value was detached.
            this.check_orphaned();
            EchoResponse target = null;
            // Index 0 is the first EchoResponse child; null when the document is empty.
            target = (EchoResponse) this.get_store().find_element_user(
                    EchoResponseDocumentImpl.ECHORESPONSE$0, 0);
            return (target == null) ? null : target;
        }
    }

    /**
     * Sets the "EchoResponse" element
     */
    public void setEchoResponse(EchoResponse echoResponse) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            EchoResponse target = null;
            target = (EchoResponse) this.get_store().find_element_user(
                    EchoResponseDocumentImpl.ECHORESPONSE$0, 0);
            // Creating the child only when absent keeps one response element across repeated sets.
            if (target == null) {
                target = (EchoResponse) this.get_store().add_element_user(
                        EchoResponseDocumentImpl.ECHORESPONSE$0);
            }
            // Copies echoResponse's content in; the object passed in is not itself placed in the
            // document.
            target.set(echoResponse);
        }
    }

    /**
     * Appends and returns a new empty "EchoResponse" element
     */
    public EchoResponse addNewEchoResponse() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            EchoResponse target = null;
            // Appends unconditionally, so a second call produces a second EchoResponse element
            // that the getter never returns.
            target = (EchoResponse) this.get_store().add_element_user(
                    EchoResponseDocumentImpl.ECHORESPONSE$0);
            return target;
        }
    }
}
