/*
 * Implements EchoResponse by keeping its message as the first message child in the XmlBeans store.
 * Every accessor locks the store's monitor and checks that this object is still attached. The
 * string pair converts through SimpleValue, while the x pair passes XmlString nodes. Setting on an
 * instance without a message first appends the element and then writes into it.
 */
package org.vellera.example.echo.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.example.echo.EchoResponse;

public class EchoResponseImpl extends XmlComplexContentImpl implements
        EchoResponse {
    /**
     * Only children with exactly this namespace and local name count as the message.
     */
    private static final QName MESSAGE$0 = new QName(
            "http://vellera.sf.net/1.1/example/echo", "message");

    /**
     * Passes the schema type to XmlComplexContentImpl unchanged.
     */
    public EchoResponseImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "message" element
     */
    public String getMessage() {
        // Reads and writes are serialized on the document-wide monitor.
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                    EchoResponseImpl.MESSAGE$0, 0);
            // Yields null when no message element exists, otherwise that element's text.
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
            // Returns the stored node or null; writing to the result updates this response.
            target = (XmlString) this.get_store().find_element_user(
                    EchoResponseImpl.MESSAGE$0, 0);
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
                    EchoResponseImpl.MESSAGE$0, 0);
            // On a new response the message element is appended here; afterwards the existing one
            // is reused.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(
                        EchoResponseImpl.MESSAGE$0);
            }
            // Sets the element's text so that getMessage returns the same string.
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
                    EchoResponseImpl.MESSAGE$0, 0);
            // Creates the element only if missing, so one message child remains.
            if (target == null) {
                target = (XmlString) this.get_store().add_element_user(
                        EchoResponseImpl.MESSAGE$0);
            }
            // Copies the content of the given XmlString; the argument itself is not added to the
            // store.
            target.set(message);
        }
    }
}
