package org.vellera.core;

import java.io.IOException;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;

/**
 * Retrieves a WSDL element that represents the remote service.
 */
public interface DefinitionLocator {
  
  /**
   * Returns the WSDL definition of the remote service; lookup, parse and read failures surface as
   * separate exception types.
   */
  public abstract Definition locate() throws LocatorException, WSDLException, IOException;

}
