/*
 * Models a SOAP 1.1 fault as its code, string, actor and one detail element, and moves it between
 * DOM form and Java objects. A receiver builds it from a Fault element through the Element
 * constructor. A sender builds it from values, then calls toElement to get a fresh Fault element
 * for a response body. addDetail stores a throwable, with its stack trace and cause chain, as an
 * Exception element of the exception schema. On the receiving side, toException walks that element
 * recursively to build a live exception of the same class again.
 */
package org.vellera.core;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.vellera.exception.ExceptionDocument;
import org.vellera.exception.ExceptionType;
import org.vellera.exception.StackTraceElementType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A SOAP 1.1 fault. An exception added as detail is written as an Exception element of the
 * exception schema, from which toException rebuilds it on the receiving side.
 */
public class SOAPFault implements SOAPConstants {

    /**
     * Kept as a QName so that toElement can write it back with the same prefix and declare that
     * prefix's namespace.
     */
    private QName _faultCode;
    /**
     * Written as an empty faultstring when null, since toElement always emits that element.
     */
    private String _faultString;
    /**
     * Optional; no faultactor element is written while this is null.
     */
    private String _faultActor;
    /**
     * The first element inside the fault's detail, or null when there is none.
     */
    private Element _detail;

    /**
     * Leaves every part null; toElement then writes only an empty faultstring.
     */
    public SOAPFault() {
    }

    public SOAPFault(QName faultCode, String faultString, String faultActor) {
        _faultCode = faultCode;
        _faultString = faultString;
        _faultActor = faultActor;
    }

    /**
     * Reads a Fault element as a response carries it.
     */
    public SOAPFault(Element fault) {
        // Only element children are looked at, so whitespace text and comments between the fault's
        // parts are skipped.
        for (Node n = fault.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            String name = n.getLocalName();
            String text = n.getTextContent().trim();
            if (SOAP_FAULTCODE.equals(name)) {
                // For "soap:Server" the prefix is "soap" and the local part "Server"; with no
                // colon the prefix is "" and, since indexOf gives -1, substring(0) keeps the whole
                // text as the local part.
                String prefix = text.indexOf(':') < 0 ? "" : text.substring(0, text.indexOf(':'));
                // A null prefix asks DOM for the default namespace, so an unprefixed code resolves
                // against whatever default is in scope on the faultcode element.
                String ns = n.lookupNamespaceURI(prefix.length() == 0 ? null : prefix);
                _faultCode = new QName(ns, text.substring(text.indexOf(':') + 1), prefix);
            } else if (SOAP_FAULTSTRING.equals(name)) {
                _faultString = text;
            } else if (SOAP_FAULTACTOR.equals(name)) {
                _faultActor = text;
            } else if (SOAP_FAULTDETAIL.equals(name)) {
                // The loop stops at the first element child, so later elements inside detail are
                // never read.
                for (Node d = n.getFirstChild(); d != null && _detail == null; d = d.getNextSibling()) {
                    if (d instanceof Element) {
                        _detail = (Element) d;
                    }
                }
            }
        }
    }

    public String getFaultString() {
        return _faultString;
    }

    public void setFaultString(String faultString) {
        _faultString = faultString;
    }

    public void setFaultCode(QName faultCode) {
        _faultCode = faultCode;
    }

    /**
     * Writes the throwable, with its stack trace and causes, into the detail.
     */
    public void addDetail(Throwable th) {
        // Each call builds a new exception document, so any detail set earlier, read or added, is
        // replaced.
        ExceptionDocument doc = ExceptionDocument.Factory.newInstance();
        writeException(doc.addNewException(), th);
        // The stored detail is the Exception element itself, matching what the Element constructor
        // picks out of a received detail.
        _detail = ((Document) doc.getDomNode()).getDocumentElement();
    }

    private static void writeException(ExceptionType type, Throwable th) {
        // Stores the class name so that readException can load the same class with Class.forName.
        type.setClassName(th.getClass().getName());
        // The message is left out when null; readException then passes null to the String
        // constructor.
        if (th.getMessage() != null) {
            type.setMessage(th.getMessage());
        }
        StackTraceElement[] trace = th.getStackTrace();
        for (int i = 0; i < trace.length; i++) {
            StackTraceElementType element = type.addNewStackTraceElement();
            element.setClassName(trace[i].getClassName());
            element.setMethodName(trace[i].getMethodName());
            if (trace[i].getFileName() != null) {
                element.setFileName(trace[i].getFileName());
            }
            // The line number is written even when negative, so a trace read back has the same
            // numbers.
            element.setLineNumber(trace[i].getLineNumber());
        }
        // Recursion follows getCause, so a chain of three throwables gives three nested Exception
        // elements.
        if (th.getCause() != null) {
            writeException(type.addNewCause(), th.getCause());
        }
    }

    /**
     * Every call builds a new namespace-aware document, so the element returned has no tie to any
     * earlier result.
     */
    public Element toElement() throws ParserConfigurationException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().newDocument();
        // Only Fault itself is namespace-qualified; its children are created without a namespace,
        // as SOAP 1.1 expects.
        Element fault = doc.createElementNS(NS_URI_SOAP_ENV, NS_PREFIX_SOAP_ENV + ":" + SOAP_FAULT);
        doc.appendChild(fault);
        if (_faultCode != null) {
            String code = _faultCode.getLocalPart();
            if (!StringUtils.isEmpty(_faultCode.getPrefix())) {
                code = _faultCode.getPrefix() + ":" + code;
                // Declaring the prefix on Fault lets a reader resolve "soap:Server" back to its
                // namespace, as the Element constructor does.
                fault.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + _faultCode.getPrefix(),
                        _faultCode.getNamespaceURI());
            }
            addChild(fault, SOAP_FAULTCODE, code);
        }
        addChild(fault, SOAP_FAULTSTRING, StringUtils.defaultString(_faultString));
        if (_faultActor != null) {
            addChild(fault, SOAP_FAULTACTOR, _faultActor);
        }
        if (_detail != null) {
            // importNode copies the detail deeply into the new document; appending a node owned by
            // another document would fail in DOM.
            addChild(fault, SOAP_FAULTDETAIL, null).appendChild(doc.importNode(_detail, true));
        }
        return fault;
    }

    private static Element addChild(Element parent, String name, String text) {
        Element child = parent.getOwnerDocument().createElementNS(null, name);
        if (text != null) {
            child.appendChild(parent.getOwnerDocument().createTextNode(text));
        }
        parent.appendChild(child);
        return child;
    }

    /**
     * Rebuilds the exception held in the detail; null when there is none, or when its class can't
     * be loaded or made.
     */
    public Exception toException() {
        // Any detail that is not an Exception element of the exception schema, such as a service's
        // own fault type, gives null rather than an error.
        if (_detail == null || !NS_EXCEPTION.equals(_detail.getNamespaceURI())
                || !EXCEPTION_ELEMENT.equals(_detail.getLocalName())) {
            return null;
        }
        try {
            Throwable th = readException(ExceptionDocument.Factory.parse(_detail).getException());
            // A rebuilt Error or other non-Exception throwable also gives null.
            return th instanceof Exception ? (Exception) th : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Throwable readException(ExceptionType type) throws Exception {
        // Needs the class on the receiver's class path; otherwise ClassNotFoundException reaches
        // toException and it returns null.
        Class klass = Class.forName(type.getClassName());
        Throwable th;
        try {
            // The String constructor carries the message over; a class without one falls back to
            // its no-argument constructor, and then the message is lost.
            th = (Throwable) klass.getConstructor(new Class[] {String.class})
                .newInstance(new Object[] {type.getMessage()});
        } catch (NoSuchMethodException e) {
            th = (Throwable) klass.getConstructor(new Class[0]).newInstance(new Object[0]);
        }
        StackTraceElementType[] elements = type.getStackTraceElementArray();
        StackTraceElement[] trace = new StackTraceElement[elements.length];
        for (int i = 0; i < elements.length; i++) {
            trace[i] = new StackTraceElement(elements[i].getClassName(), elements[i].getMethodName(),
                elements[i].getFileName(), elements[i].getLineNumber());
        }
        // The sender's trace replaces the one filled in at construction, so frames point at the
        // server code that threw.
        th.setStackTrace(trace);
        // Causes are rebuilt depth first, so each level's cause exists before it is attached.
        if (type.isSetCause()) {
            th.initCause(readException(type.getCause()));
        }
        return th;
    }
}
