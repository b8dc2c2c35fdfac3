/*
 * Implements EchoRequest by reading and writing the text of its first message child in the
 * XmlBeans store. Every accessor locks the store's monitor and rejects use after detachment before
 * it touches the store. getMessage and setMessage work on plain strings via SimpleValue, while
 * xgetMessage and xsetMessage hand over XmlString nodes. The setters add the message element when
 * it is missing and otherwise overwrite it.
 */
package org.vellera.example.echo.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.example.echo.EchoRequest;

public class EchoRequestImpl extends XmlComplexContentImpl implements
        EchoRequest {
    /**
     * Children match only when both the namespace and the local name equal these.
     */
    private static final QName MESSAGE$0 = new QName(
            "http://vellera.sf.net/1.1/example/echo", "message");

    /**
     * The schema type is passed unchanged to XmlComplexContentImpl.
     */
    public EchoRequestImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "message" element
     */
    public String getMessage() {
        // Holds the store-wide lock for the whole read.
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                    EchoRequestImpl.MESSAGE$0, 0);
            // Returns null when the request has no message element, and its text otherwise.
            return (target == null) ? null : target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "message" element
     */
    public XmlString xgetMessage() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlString target = null;
            // Hands back the stored node itself, or null, so callers can edit the message in
            // place.
            target = (XmlString) this.get_store().find_element_user(
                    EchoRequestImpl.MESSAGE$0, 0);
            return target;
        }
    }

    /**
     * Sets the "message" element
     */
    public void setMessage(String message) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                    EchoRequestImpl.MESSAGE$0, 0);
            // Adds the element on the first set only; an existing message is overwritten.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(
                        EchoRequestImpl.MESSAGE$0);
            }
            // Stores the string as the element's text, which getMessage later returns.
            target.setStringValue(message);
        }
    }

    /**
     * Sets (as xml) the "message" element
     */
    public void xsetMessage(XmlString message) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                    EchoRequestImpl.MESSAGE$0, 0);
            // Creates the child only when absent, keeping a single message element.
            if (target == null) {
                target = (XmlString) this.get_store().add_element_user(
                        EchoRequestImpl.MESSAGE$0);
            }
            // Copies the given node's content into the child without attaching the argument.
            target.set(message);
        }
    }
}
