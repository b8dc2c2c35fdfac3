/*
 * Header names and MIME type strings for SOAP over HTTP, including the multipart types and the
 * type and start parameters used with multipart/related.
 */
package org.vellera.core;

public interface HTTPConstants {

  public static final String CONTENT_TYPE = "Content-Type";
  public static final String CONTENT_ID = "Content-ID";
  public static final String TEXT_XML = "text/xml";
  public static final String TEXT_HTML = "text/html";
  
  public static final String MULTIPART_RELATED = "multipart/related";
  public static final String MULTIPART_MIXED = "multipart/mixed";
  public static final String MIME_PARAM_TYPE = "type";
  public static final String MIME_PARAM_START = "start";


}
