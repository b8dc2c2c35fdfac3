package org.vellera.exception.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.exception.ExceptionType;
import org.vellera.exception.StackTraceElementType;

/**
 * An XML ExceptionType(@http://vellera.sf.net/1.1/exception).
 * This is a complex type.
 */
public class ExceptionTypeImpl extends XmlComplexContentImpl implements ExceptionType {
    /**
     * Child elements are qualified by the exception namespace, while the attributes below use an
     * empty namespace and so are unqualified.
     */
    private static final QName STACKTRACEELEMENT$0 = new QName("http://vellera.sf.net/1.1/exception",
            "StackTraceElement");
    private static final QName CAUSE$2 = new QName("http://vellera.sf.net/1.1/exception", "Cause");
    /**
     * Same local name as the StackTraceElementType attribute but held separately per element, so
     * each type keeps its own value.
     */
    private static final QName CLASSNAME$4 = new QName("", "className");
    private static final QName MESSAGE$6 = new QName("", "message");

    /**
     * Creates the instance for the given schema type.
     *
     * @param  sType the schema type of this instance.
     */
    public ExceptionTypeImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * Gets array of all "StackTraceElement" elements.
     *
     * @return the array of elements.
     */
    public StackTraceElementType[] getStackTraceElementArray() {
        synchronized (monitor()) {
            this.check_orphaned();
            // The store fills this list in document order, so the returned array keeps the order
            // of the stack frames.
            final java.util.List targetList = new java.util.ArrayList();
            this.get_store().find_all_element_users(ExceptionTypeImpl.STACKTRACEELEMENT$0, targetList);
            // Sized from the list, so no stack frames yields an empty array rather than null;
            // changes to the array do not change the document.
            final org.vellera.exception.StackTraceElementType[] result =
                new org.vellera.exception.StackTraceElementType [targetList.size ()];
            targetList.toArray (result);
            return result;
        }
    }

    /**
     * Gets the value at the given index of the "StackTraceElement" element.
     *
     * @param i indicates position of target to retrieve.
     * @return the element at that position.
     */
    public StackTraceElementType getStackTraceElementArray(final int i) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            // Index is zero based; a missing position gives null here, which is turned into an
            // exception instead of being returned.
            target = (org.vellera.exception.StackTraceElementType) this.get_store().find_element_user(
                    ExceptionTypeImpl.STACKTRACEELEMENT$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Gets the number of "StackTraceElement" elements.
     *
     * @return the number of elements.
     */
    public int sizeOfStackTraceElementArray() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().count_elements(ExceptionTypeImpl.STACKTRACEELEMENT$0);
        }
    }

    /**
     * Sets all the values of stackTraceElement element.
     *
     * @param stackTraceElementArray the elements to set.
     */
    public void setStackTraceElementArray(final StackTraceElementType[] stackTraceElementArray) {
        synchronized (monitor()) {
            this.check_orphaned();
            // Replaces the whole sequence so the element count afterwards equals the array length;
            // the work is delegated to the inherited helper.
            this.arraySetterHelper(stackTraceElementArray, ExceptionTypeImpl.STACKTRACEELEMENT$0);
        }
    }

    /**
     * Sets the value at the given index of the "StackTraceElement" element.
     *
     * @param i indicates the position of target to set.
     * @param stackTraceElement the value to set.
     */
    public void setStackTraceElementArray(final int i, final StackTraceElementType stackTraceElement) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            target = (org.vellera.exception.StackTraceElementType) this.get_store().find_element_user(
                    ExceptionTypeImpl.STACKTRACEELEMENT$0, i);
            // Setting past the end does not grow the list; use insertNewStackTraceElement or
            // addNewStackTraceElement to add positions.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(stackTraceElement);
        }
    }

    /**
     * Inserts and returns the created new empty value at the index of the "StackTraceElement" element.
     *
     * @param i where the new value is to be added.
     * @return the new empty value (as xml).
     */
    public StackTraceElementType insertNewStackTraceElement(final int i) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            // Existing elements from index i onward shift up by one; for example inserting at 1
            // into three frames makes the old index 1 become index 2.
            target = (org.vellera.exception.StackTraceElementType) this.get_store().insert_element_user(
                    ExceptionTypeImpl.STACKTRACEELEMENT$0, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "StackTraceElement" element.
     *
     * @return the new empty value (as xml).
     */
    public StackTraceElementType addNewStackTraceElement() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.StackTraceElementType target = null;
            target = (org.vellera.exception.StackTraceElementType) this.get_store().add_element_user(
                    ExceptionTypeImpl.STACKTRACEELEMENT$0);
            return target;
        }
    }

    /**
     * Removes the value at the index of the "StackTraceElement" element.
     *
     * @param i indicates the position of value to remove.
     */
    public void removeStackTraceElement(final int i) {
        synchronized (monitor()) {
            this.check_orphaned();
            // Later elements shift down by one, so removing in a loop by increasing index would
            // skip elements.
            this.get_store().remove_element(ExceptionTypeImpl.STACKTRACEELEMENT$0, i);
        }
    }

    /**
     * Gets the "Cause" element.
     *
     * @return the element, or null if it is not present.
     */
    public ExceptionType getCause() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.ExceptionType target = null;
            target = (org.vellera.exception.ExceptionType) this.get_store().find_element_user(
                    ExceptionTypeImpl.CAUSE$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "Cause" element.
     *
     * @return true if at least one has been set.
     */
    public boolean isSetCause() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Counts rather than fetching the element, so it stays true while any "Cause" element
            // exists, including more than one.
            return this.get_store().count_elements(ExceptionTypeImpl.CAUSE$2) != 0;
        }
    }

    /**
     * Sets the value of the "Cause" element.
     *
     * @param cause the value of the element to set.
     */
    public void setCause(final ExceptionType cause) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.ExceptionType target = null;
            target = (org.vellera.exception.ExceptionType) this.get_store().find_element_user(
                    ExceptionTypeImpl.CAUSE$2, 0);
            // Reuses the first "Cause" element when present, so setting twice keeps a single
            // cause.
            if (target == null) {
                target = (org.vellera.exception.ExceptionType) this.get_store().add_element_user(
                        ExceptionTypeImpl.CAUSE$2);
            }
            target.set(cause);
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the "Cause" element.
     *
     * @return the new empty value (as xml).
     */
    public ExceptionType addNewCause() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.vellera.exception.ExceptionType target = null;
            // Unlike setCause, this appends unconditionally; calling it when a cause is already
            // present produces a second "Cause" element.
            target = (org.vellera.exception.ExceptionType) this.get_store().add_element_user(
                    ExceptionTypeImpl.CAUSE$2);
            return target;
        }
    }

    /**
     * Unset the first value of the "Cause" element.
     */
    public void unsetCause() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Removes only the first "Cause" element; if addNewCause was called more than once,
            // others remain and isSetCause stays true.
            this.get_store().remove_element(ExceptionTypeImpl.CAUSE$2, 0);
        }
    }

    /**
     * Gets the "className" attribute.
     *
     * @return the attribute value as a {@link java.lang.String}.
     */
    public String getClassName() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.CLASSNAME$4);
            // An absent attribute reads as null, which lets callers tell it apart from an empty
            // string value.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "className" attribute.
     *
     * @return the attribute value as a {@link org.apache.xmlbeans.XmlString}.
     */
    public XmlString xgetClassName() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns null when the attribute is absent, with no default substituted.
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.CLASSNAME$4);
            return target;
        }
    }

    /**
     * True if has "className" attribute.
     *
     * @return true if the attribute is set.
     */
    public boolean isSetClassName() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(ExceptionTypeImpl.CLASSNAME$4) != null;
        }
    }

    /**
     * Sets the value of the "className" attribute.
     *
     * @param className the value of the attribute as a {@link java.lang.String}.
     */
    public void setClassName(final java.lang.String className) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.CLASSNAME$4);
            // The attribute is created on first write, so after any set call isSetClassName
            // returns true even if the value written is empty.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) this.get_store().add_attribute_user(
                        ExceptionTypeImpl.CLASSNAME$4);
            }
            target.setStringValue(className);
        }
    }

    /**
     * Sets (as xml) the "className" attribute.
     *
     * @param className the value of the attribute as a {@link org.apache.xmlbeans.XmlString}.
     */
    public void xsetClassName(final org.apache.xmlbeans.XmlString className) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.CLASSNAME$4);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) this.get_store().add_attribute_user(
                        ExceptionTypeImpl.CLASSNAME$4);
            }
            // Copies the XML value into the attribute; the argument is not attached to this
            // element.
            target.set(className);
        }
    }

    /**
     * Unset the "className" attribute.
     */
    public void unsetClassName() {
        synchronized (monitor()) {
            this.check_orphaned();
            // After removal, getClassName returns null and isSetClassName returns false.
            this.get_store().remove_attribute(ExceptionTypeImpl.CLASSNAME$4);
        }
    }

    /**
     * Gets the "message" attribute.
     *
     * @return the attribute value as a {@link java.lang.String}.
     */
    public String getMessage() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.MESSAGE$6);
            // Same null-for-absent rule as className, so an unset message and an empty message are
            // distinguishable only through this check.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "message" attribute.
     *
     * @return the attribute value as a {@link org.apache.xmlbeans.XmlString}.
     */
    public XmlString xgetMessage() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.MESSAGE$6);
            return target;
        }
    }

    /**
     * True if has "message" attribute.
     *
     * @return true if the attribute is set.
     */
    public boolean isSetMessage() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(ExceptionTypeImpl.MESSAGE$6) != null;
        }
    }

    /**
     * Sets the value of the "message" attribute.
     *
     * @param message the value of the attribute as a {@link java.lang.String}.
     */
    public void setMessage(final String message) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.MESSAGE$6);
            // Creates the attribute on first write; later calls overwrite the single existing
            // attribute.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) this.get_store().add_attribute_user(
                        ExceptionTypeImpl.MESSAGE$6);
            }
            target.setStringValue(message);
        }
    }

    /**
     * Sets (as xml) the "message" attribute.
     *
     * @param message the value of the attribute as a {@link org.apache.xmlbeans.XmlString}.
     */
    public void xsetMessage(final XmlString message) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    ExceptionTypeImpl.MESSAGE$6);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) this.get_store().add_attribute_user(
                        ExceptionTypeImpl.MESSAGE$6);
            }
            target.set(message);
        }
    }

    /**
     * Unset the "message" attribute.
     */
    public void unsetMessage() {
        synchronized (monitor()) {
            this.check_orphaned();
            // After removal, getMessage returns null and isSetMessage returns false.
            this.get_store().remove_attribute(ExceptionTypeImpl.MESSAGE$6);
        }
    }
}
