/*
 * Builds SOAP faults with the Server fault code and writes them to a servlet response as a SOAP
 * message with HTTP status 500. The string overloads create the fault through createFault and then
 * pass it to sendFault(SOAPFault, response), which does all the writing.
 */
package org.vellera.core;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Helper class to send a SOAPFault to the client. 
 */
public class FaultHelper  {
  
  public static void sendFault(String faultString, HttpServletResponse response) throws ServletException {
    sendFault(faultString, null, response);
  }
  
  public static void sendFault(String faultString, Throwable error, HttpServletResponse response) throws ServletException {
    
    SOAPFault f = createFault(faultString, error);
    response.setContentType(HTTPConstants.TEXT_XML);
    sendFault(f, response);
  }
  
  public static void sendFault(SOAPFault fault, HttpServletResponse response) throws ServletException {
    
    try {    
      response.setContentType(HTTPConstants.TEXT_XML);
      // The status must be set before anything is written to the output stream, or the container
      // may already have committed the response.
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      SOAPMessage message = new SOAPMessageImpl();
      message.addBodyElement(fault.toElement());
      message.writeTo(response.getOutputStream());
      
    } catch(Exception e) {
      // Any failure while building or writing the message ends up here, and the ServletException
      // carries only the fault string.
      throw new ServletException(fault.getFaultString());
    }
     
  }

  
  public static SOAPFault createFault(String faultString) {
    return createFault(faultString, null);
  }
  
  public static SOAPFault createFault(String faultString, Throwable error) {
    SOAPFault f = new SOAPFault(SOAPConstants.FAULT_CODE_SERVER, faultString, null);
    // A detail entry is added only when an error is given; a null error gives a fault with no
    // detail.
    if(error != null) {
      f.addDetail(error);
    }
    return f;
  }

}
