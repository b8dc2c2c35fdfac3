package org.vellera.core;

/**
 * A mechanism for looking up the location of a web service. 
 *  
 * @see LocatorException
 * @see Endpoint 
 */
public interface EndpointLocator {
  
  /**
   * Returns the location of the remote soap service.
   * @throws LocatorException if the endpoint cannot be found.
   * @return Endpoint.
   */
  public abstract Endpoint locate() throws LocatorException;

}
