package org.vellera.exception.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.exception.ExceptionDocument;
import org.vellera.exception.ExceptionType;

/**
 * An XML document.
 * This is a complex type.
 */
public class ExceptionDocumentImpl extends XmlComplexContentImpl implements ExceptionDocument {
    /**
     * Elements are matched by namespace and local name together, so an "Exception" element in any
     * other namespace is not found by these accessors.
     */
    private static final QName EXCEPTION$0 = new QName("http://vellera.sf.net/1.1/exception", "Exception");

    /**
     * Creates the instance for the given schema type.
     *
     * @param  sType the schema type of this instance.
     */
    public ExceptionDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Exception" element.
     *
     * @return  the element, or null if it is not present.
     */
    public ExceptionType getException() {
        // Every accessor locks the store's monitor so a lookup followed by an add or set happens
        // as one step and two threads cannot both add the element.
        synchronized (monitor()) {
            // Fails before touching the store if this object has been detached from its document.
            this.check_orphaned();
            org.vellera.exception.ExceptionType target = null;
            target = (org.vellera.exception.ExceptionType) this.get_store().find_element_user(
                    ExceptionDocumentImpl.EXCEPTION$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Exception" element.
     *
     * @param exception the value of the element to set.
     */
    public void setException(final ExceptionType exception) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.ExceptionType target = null;
            target = (org.vellera.exception.ExceptionType) this.get_store().find_element_user(
                    ExceptionDocumentImpl.EXCEPTION$0, 0);
            // Adds the element only when it is missing, so repeated calls replace the first
            // element's value rather than appending copies.
            if (target == null) {
                target = (org.vellera.exception.ExceptionType) this.get_store().add_element_user(
                        ExceptionDocumentImpl.EXCEPTION$0);
            }
            // Copies the content of the given value into the stored element; the argument itself
            // is not attached to this document.
            target.set(exception);
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "Exception" element.
     *
     * @return the appended element.
     */
    public ExceptionType addNewException() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.ExceptionType target = null;
            // Always appends, even when an "Exception" element already exists, so a second call
            // leaves two elements and the getter only sees the first.
            target = (org.vellera.exception.ExceptionType) this.get_store().add_element_user(
                    ExceptionDocumentImpl.EXCEPTION$0);
            return target;
        }
    }
}
