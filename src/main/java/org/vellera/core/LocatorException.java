/*
 * A checked exception whose constructors pass the message and cause unchanged to Exception, so
 * callers must catch or declare it.
 */
package org.vellera.core;

/**
 * Signals an error during a service lookup. 
 */
public class LocatorException extends Exception {

  public LocatorException() {
    super();
  }

  public LocatorException(String msg) {
    super(msg);
  }

  public LocatorException(Throwable cause) {
    super(cause);
  }

  public LocatorException(String msg, Throwable cause) {
    super(msg, cause);
  }

}
