/*
 * Implements EchoRequestFault by mapping its message accessors onto the first message child in the
 * XmlBeans store. Each call locks the store's monitor and checks that the object is still
 * attached. The string pair converts through SimpleValue, while the x pair exchanges XmlString
 * nodes directly. Both setters create the child on first use, so a fresh instance gains its
 * message element on the first set.
 */
package org.vellera.example.echo.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.example.echo.EchoRequestFault;

public class EchoRequestFaultImpl extends XmlComplexContentImpl implements
        EchoRequestFault {
    /**
     * Qualified name of the message child; both the namespace and the local name must match.
     */
    private static final QName MESSAGE$0 = new QName(
            "http://vellera.sf.net/1.1/example/echo", "message");

    /**
     * Passes the schema type on to XmlComplexContentImpl.
     */
    public EchoRequestFaultImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "message" element
     */
    public String getMessage() {
        // All four accessors hold this monitor, which is shared across the document.
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                    EchoRequestFaultImpl.MESSAGE$0, 0);
            // A missing message element yields null, not an empty string.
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
            // The node is returned as is, so edits through it change this fault directly.
            target = (XmlString) this.get_store().find_element_user(
                    EchoRequestFaultImpl.MESSAGE$0, 0);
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
                    EchoRequestFaultImpl.MESSAGE$0, 0);
            // The first set on a fresh fault creates the message element here; later sets
            // overwrite its text.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(
                        EchoRequestFaultImpl.MESSAGE$0);
            }
            // Writes the text through SimpleValue, the same path that getMessage reads back.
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
                    EchoRequestFaultImpl.MESSAGE$0, 0);
            // The child is created only if absent, so there is never more than one message from
            // this setter.
            if (target == null) {
                target = (XmlString) this.get_store().add_element_user(
                        EchoRequestFaultImpl.MESSAGE$0);
            }
            // Copies the XmlString's content; the passed node itself is not inserted.
            target.set(message);
        }
    }
}
