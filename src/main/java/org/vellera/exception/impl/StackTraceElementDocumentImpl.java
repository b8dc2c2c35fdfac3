package org.vellera.exception.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.exception.StackTraceElementDocument;
import org.vellera.exception.StackTraceElementType;

/**
 * An XML document.
 * This is a complex type.
 */
public class StackTraceElementDocumentImpl extends XmlComplexContentImpl implements StackTraceElementDocument {
    /**
     * Qualified by the exception namespace; an unqualified "StackTraceElement" element is not
     * matched.
     */
    private static final QName STACKTRACEELEMENT$0 = new QName("http://vellera.sf.net/1.1/exception",
            "StackTraceElement");

    /**
     * Creates the instance for the given schema type.
     *
     * @param  sType the schema type of this instance.
     */
    public StackTraceElementDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "StackTraceElement" element.
     *
     * @return  the element, or null if it is not present.
     */
    public StackTraceElementType getStackTraceElement() {
        // Locked on the store monitor so concurrent set calls cannot both see the element as
        // missing and each add one.
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            target = (org.vellera.exception.StackTraceElementType) this.get_store().find_element_user(
                    StackTraceElementDocumentImpl.STACKTRACEELEMENT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "StackTraceElement" element.
     *
     * @param stackTraceElement the value of the element to set.
     */
    public void setStackTraceElement(final StackTraceElementType stackTraceElement) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            target = (org.vellera.exception.StackTraceElementType) this.get_store().find_element_user(
                    StackTraceElementDocumentImpl.STACKTRACEELEMENT$0, 0);
            // Adds the element only when missing, so repeated sets keep a single root element.
            if (target == null) {
                target = (org.vellera.exception.StackTraceElementType) this.get_store().add_element_user(
                        StackTraceElementDocumentImpl.STACKTRACEELEMENT$0);
            }
            // Copies the given content into the stored element rather than attaching the argument.
            target.set(stackTraceElement);
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "StackTraceElement" element.
     *
     * @return the appended element.
     */
    public StackTraceElementType addNewStackTraceElement() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            // Always appends, so calling it after a set leaves two elements and the getter returns
            // only the first.
            target = (org.vellera.exception.StackTraceElementType) this.get_store().add_element_user(
                    StackTraceElementDocumentImpl.STACKTRACEELEMENT$0);
            return target;
        }
    }
}
