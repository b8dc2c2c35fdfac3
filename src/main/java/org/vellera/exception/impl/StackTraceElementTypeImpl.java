package org.vellera.exception.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.vellera.exception.StackTraceElementType;

/**
 * An XML StackTraceElementType(@http://vellera.sf.net/1.1/exception).
 * This is a complex type.
 */
public class StackTraceElementTypeImpl extends XmlComplexContentImpl implements StackTraceElementType {
    /**
     * All four attributes use an empty namespace, so they appear unqualified on the element.
     */
    private static final QName CLASSNAME$0 = new QName("", "className");
    private static final QName FILENAME$2 = new QName("", "fileName");
    private static final QName METHODNAME$4 = new QName("", "methodName");
    private static final QName LINENUMBER$6 = new QName("", "lineNumber");

    /**
     * Creates the instance for the given schema type.
     *
     * @param  sType the schema type of this instance.
     */
    public StackTraceElementTypeImpl(final SchemaType sType) {
        super(sType);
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
                    StackTraceElementTypeImpl.CLASSNAME$0);
            // An absent attribute reads as null rather than an empty string.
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
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.CLASSNAME$0);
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
            return this.get_store().find_attribute_user(StackTraceElementTypeImpl.CLASSNAME$0) != null;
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
                    StackTraceElementTypeImpl.CLASSNAME$0);
            // Created on first write; afterwards isSetClassName is true until unsetClassName is
            // called.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.CLASSNAME$0);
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
                    StackTraceElementTypeImpl.CLASSNAME$0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.CLASSNAME$0);
            }
            target.set(className);
        }
    }

    /**
     * Unset the "className" attribute.
     */
    public void unsetClassName() {
        synchronized (monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(StackTraceElementTypeImpl.CLASSNAME$0);
        }
    }

    /**
     * Gets the "fileName" attribute.
     *
     * @return the attribute value as a {@link java.lang.String}.
     */
    public String getFileName() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.FILENAME$2);
            // An absent fileName reads as null, distinct from an empty value.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "fileName" attribute.
     *
     * @return the attribute value as a {@link org.apache.xmlbeans.XmlString}.
     */
    public XmlString xgetFileName() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.FILENAME$2);
            return target;
        }
    }

    /**
     * True if has "fileName" attribute.
     *
     * @return true if the attribute is set.
     */
    public boolean isSetFileName() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(StackTraceElementTypeImpl.FILENAME$2) != null;
        }
    }

    /**
     * Sets the value of the "fileName" attribute.
     *
     * @param fileName the value of the attribute as a {@link java.lang.String}.
     */
    public void setFileName(final java.lang.String fileName) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.FILENAME$2);
            // Adds the attribute only when missing, so repeated calls overwrite one attribute.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.FILENAME$2);
            }
            target.setStringValue(fileName);
        }
    }

    /**
     * Sets (as xml) the "fileName" attribute.
     *
     * @param fileName the value of the attribute as a {@link org.apache.xmlbeans.XmlString}.
     */
    public void xsetFileName(final org.apache.xmlbeans.XmlString fileName) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.FILENAME$2);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.FILENAME$2);
            }
            target.set(fileName);
        }
    }

    /**
     * Unset the "fileName" attribute.
     */
    public void unsetFileName() {
        synchronized (monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(StackTraceElementTypeImpl.FILENAME$2);
        }
    }

    /**
     * Gets the "methodName" attribute.
     *
     * @return the attribute value as a {@link java.lang.String}.
     */
    public String getMethodName() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.METHODNAME$4);
            // An absent methodName reads as null, distinct from an empty value.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "methodName" attribute.
     *
     * @return the attribute value as a {@link org.apache.xmlbeans.XmlString}.
     */
    public XmlString xgetMethodName() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.METHODNAME$4);
            return target;
        }
    }

    /**
     * True if has "methodName" attribute.
     *
     * @return true if the attribute is set.
     */
    public boolean isSetMethodName() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(StackTraceElementTypeImpl.METHODNAME$4) != null;
        }
    }

    /**
     * Sets the value of the "methodName" attribute.
     *
     * @param methodName the value of the attribute as a {@link java.lang.String}.
     */
    public void setMethodName(final java.lang.String methodName) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.METHODNAME$4);
            // Adds the attribute only when missing, so repeated calls overwrite one attribute.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.METHODNAME$4);
            }
            target.setStringValue(methodName);
        }
    }

    /**
     * Sets (as xml) the "methodName" attribute.
     *
     * @param methodName the value of the attribute as a {@link org.apache.xmlbeans.XmlString}.
     */
    public void xsetMethodName(final XmlString methodName) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.METHODNAME$4);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.METHODNAME$4);
            }
            target.set(methodName);
        }
    }

    /**
     * Unset the "methodName" attribute.
     */
    public void unsetMethodName() {
        synchronized (monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(StackTraceElementTypeImpl.METHODNAME$4);
        }
    }

    /**
     * Gets the "lineNumber" attribute.
     *
     * @return the attribute value as an int, or 0 if it is not set.
     */
    public int getLineNumber() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.LINENUMBER$6);
            // An absent attribute reads as 0, so a frame with no lineNumber cannot be told from
            // one set to 0 without isSetLineNumber.
            if (target == null) {
                return 0;
            }
            // Converts the stored text to an int; a value that is not a valid int is not handled
            // here.
            return target.getIntValue();
        }
    }

    /**
     * Gets (as xml) the "lineNumber" attribute.
     *
     * @return the attribute value as a {@link org.apache.xmlbeans.XmlInt}.
     */
    public XmlInt xgetLineNumber() {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.LINENUMBER$6);
            // Returns null when absent, unlike getLineNumber, which substitutes 0.
            return target;
        }
    }

    /**
     * True if has "lineNumber" attribute.
     *
     * @return true if the attribute is set.
     */
    public boolean isSetLineNumber() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(StackTraceElementTypeImpl.LINENUMBER$6) != null;
        }
    }

    /**
     * Sets the value of the "lineNumber" attribute.
     *
     * @param lineNumber the value of the attribute as an int.
     */
    public void setLineNumber(final int lineNumber) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.LINENUMBER$6);
            if (target == null) {
                // Created on first write; negative numbers are stored as given, since no range
                // check is made.
                target = (org.apache.xmlbeans.SimpleValue) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.LINENUMBER$6);
            }
            target.setIntValue(lineNumber);
        }
    }

    /**
     * Sets (as xml) the "lineNumber" attribute.
     *
     * @param lineNumber the value of the attribute as a {@link org.apache.xmlbeans.XmlInt}.
     */
    public void xsetLineNumber(final XmlInt lineNumber) {
        synchronized (monitor()) {
            this.check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) this.get_store().find_attribute_user(
                    StackTraceElementTypeImpl.LINENUMBER$6);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlInt) this.get_store().add_attribute_user(
                        StackTraceElementTypeImpl.LINENUMBER$6);
            }
            // Copies the XML value into the attribute rather than attaching the argument.
            target.set(lineNumber);
        }
    }

    /**
     * Unset the "lineNumber" attribute.
     */
    public void unsetLineNumber() {
        synchronized (monitor()) {
            this.check_orphaned();
            // After removal, getLineNumber returns 0 and isSetLineNumber returns false.
            this.get_store().remove_attribute(StackTraceElementTypeImpl.LINENUMBER$6);
        }
    }
}
