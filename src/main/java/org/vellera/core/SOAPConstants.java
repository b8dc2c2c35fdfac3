/*
 * Holds the SOAP 1.1 envelope namespace and the element names used to build and read envelopes,
 * bodies, headers and faults. It also holds the fault codes, a namespace with element names for
 * exception entries, and an empty message template.
 */
package org.vellera.core;

import javax.xml.namespace.QName;

/**
 * Namespace Constants
 *
 */
public interface SOAPConstants {

  public static final String NS_URI_SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
  public static final String NS_PREFIX_SOAP_ENV = "soap";
  public static final String SOAP_ACTION = "SOAPAction";
  public static final String SOAP_ENVELOPE = "Envelope";
  public static final String SOAP_BODY = "Body";
  public static final String SOAP_HEADER = "Header";
  public static final String SOAP_FAULT = "Fault";

  public static final String SOAP_FAULTCODE = "faultcode";
  public static final String SOAP_FAULTACTOR = "faultactor";
  public static final String SOAP_FAULTSTRING = "faultstring";
  public static final String SOAP_FAULTDETAIL = "detail";

  /**
   * FaultHelper.createFault and every SOAPFaultException constructor that builds its own fault use
   * this code.
   */
  public static final QName FAULT_CODE_SERVER = new QName(
    NS_URI_SOAP_ENV, "Server", NS_PREFIX_SOAP_ENV);
  /**
   * The Client code has the same namespace and prefix as Server and differs only in its local
   * part.
   */
  public static final QName FAULT_CODE_CLIENT = new QName(
    NS_URI_SOAP_ENV, "Client", NS_PREFIX_SOAP_ENV);

  public static final String NS_EXCEPTION = "http://vellera.sf.net/1.1/exception";
  public static final String EXCEPTION_ELEMENT = "Exception";
  public static final String STACK_TRACE_ELEMENT = "StackTraceElement";

  /**
   * A minimal envelope whose soap prefix is bound to NS_URI_SOAP_ENV, with an empty Body and no
   * Header.
   */
  public static final String EMPTY_SOAP_MSG =
    "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
    "    <soap:Body></soap:Body>\n" +
    "</soap:Envelope>";
  
}
