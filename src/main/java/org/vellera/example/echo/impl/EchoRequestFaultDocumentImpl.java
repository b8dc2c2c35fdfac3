/*
 * Implements EchoRequestFaultDocument on top of an XmlBeans store, holding at most one
 * EchoRequestFault child that callers read or write. Each method takes the document-wide monitor,
 * rejects detached objects, and locates the child by its qualified name at index 0. Setting reuses
 * that first child, while adding always creates a new one at the end.
 */
package org.vellera.example.echo.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.example.echo.EchoRequestFault;
import org.vellera.example.echo.EchoRequestFaultDocument;

public class EchoRequestFaultDocumentImpl extends XmlComplexContentImpl
        implements EchoRequestFaultDocument {
    /**
     * The namespace and local name must both match for find_element_user to return a child.
     */
    private static final QName ECHOREQUESTFAULT$0 = new QName(
            "http://vellera.sf.net/1.1/example/echo", "EchoRequestFault");

    /**
     * Stores the given schema type through XmlComplexContentImpl.
     */
    public EchoRequestFaultDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "EchoRequestFault" element
     */
    public EchoRequestFault getEchoRequestFault() {
        // Locks the monitor shared by the whole document, not just this object.
        synchronized (this.monitor()) {
            // Stops with an exception if this value no longer belongs to a document.
            this.check_orphaned();
            EchoRequestFault target = null;
            // Looks only at the first EchoRequestFault child; null if none is present.
            target = (EchoRequestFault) this.get_store().find_element_user(
                    EchoRequestFaultDocumentImpl.ECHOREQUESTFAULT$0, 0);
            return (target == null) ? null : target;
        }
    }

    /**
     * Sets the "EchoRequestFault" element
     */
    public void setEchoRequestFault(EchoRequestFault echoRequestFault) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            EchoRequestFault target = null;
            target = (EchoRequestFault) this.get_store().find_element_user(
                    EchoRequestFaultDocumentImpl.ECHOREQUESTFAULT$0, 0);
            // The child is created only when missing, so a document with one fault keeps one fault
            // after setting.
            if (target == null) {
                target = (EchoRequestFault) this.get_store()
                        .add_element_user(
                                EchoRequestFaultDocumentImpl.ECHOREQUESTFAULT$0);
            }
            // Copies the content of echoRequestFault into the stored child; the passed object is
            // not attached.
            target.set(echoRequestFault);
        }
    }

    /**
     * Appends and returns a new empty "EchoRequestFault" element
     */
    public EchoRequestFault addNewEchoRequestFault() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            EchoRequestFault target = null;
            // Always appends, even when a fault child exists; the getter and setter keep working
            // on the first one.
            target = (EchoRequestFault) this.get_store().add_element_user(
                    EchoRequestFaultDocumentImpl.ECHOREQUESTFAULT$0);
            return target;
        }
    }
}
