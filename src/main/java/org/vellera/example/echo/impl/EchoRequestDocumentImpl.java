/*
 * Implements EchoRequestDocument over an XmlBeans store. Each accessor locks the store's monitor,
 * checks that this object is still attached, and then finds or appends the EchoRequest child by
 * its qualified name. Only the first matching child, at index 0, is ever read or replaced, while
 * addNewEchoRequest appends whether or not a child already exists.
 */
package org.vellera.example.echo.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.example.echo.EchoRequest;
import org.vellera.example.echo.EchoRequestDocument;

public class EchoRequestDocumentImpl extends XmlComplexContentImpl implements
        EchoRequestDocument {
    /**
     * Lookups match only children whose namespace and local name both equal these values.
     */
    private static final QName ECHOREQUEST$0 = new QName(
            "http://vellera.sf.net/1.1/example/echo", "EchoRequest");

    /**
     * Hands the schema type this instance represents straight to XmlComplexContentImpl.
     */
    public EchoRequestDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "EchoRequest" element
     */
    public EchoRequest getEchoRequest() {
        // Synchronizes on the store's monitor instead of on this, so all objects over one document
        // exclude each other.
        synchronized (this.monitor()) {
            // Fails if this object has been removed from its document, before the store is
            // touched.
            this.check_orphaned();
            EchoRequest target = null;
            // Index 0 picks the first EchoRequest child; the result is null when the document has
            // none.
            target = (EchoRequest) this.get_store().find_element_user(
                    EchoRequestDocumentImpl.ECHOREQUEST$0, 0);
            return (target == null) ? null : target;
        }
    }

    /**
     * Sets the "EchoRequest" element
     */
    public void setEchoRequest(EchoRequest echoRequest) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            EchoRequest target = null;
            target = (EchoRequest) this.get_store().find_element_user(
                    EchoRequestDocumentImpl.ECHOREQUEST$0, 0);
            // Reusing an existing child means repeated sets replace content and do not add a
            // second element.
            if (target == null) {
                target = (EchoRequest) this.get_store().add_element_user(
                        EchoRequestDocumentImpl.ECHOREQUEST$0);
            }
            // Copies the argument's content into the child; the argument itself stays outside this
            // document.
            target.set(echoRequest);
        }
    }

    /**
     * Appends and returns a new empty "EchoRequest" element
     */
    public EchoRequest addNewEchoRequest() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            EchoRequest target = null;
            // Appends with no check for an existing child, so two calls leave two EchoRequest
            // elements.
            target = (EchoRequest) this.get_store().add_element_user(
                    EchoRequestDocumentImpl.ECHOREQUEST$0);
            return target;
        }
    }
}
