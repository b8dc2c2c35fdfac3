package org.vellera.core;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Represents a web service endpoint, such as a servlet. An Endpoint can be converted
 * to a URL.  
 * @see EndpointLocator
 */
public interface Endpoint {

  /**
   * Converts this endpoint to a URL
   * @see java.net.URL
   * @throws java.net.MalformedURLException if this Endpoint cannot be represented by a URL.
   * @return java.net.URL of this endpoint.
   */
  public abstract URL toURL() throws MalformedURLException;

}
