/*
 * Holds an attachment's name, content type and full contents as a byte array in memory. It can be
 * built from raw bytes or by reading a DataSource's stream, and toDataSource turns it back into a
 * DataSource.
 */
package org.vellera.core;

import java.io.IOException;
import java.io.Serializable;

import javax.activation.DataSource;

import org.vellera.core.io.IOUtil;
import org.vellera.core.io.StreamDataSource;

public class Attachment implements Serializable {
  
  private String _contentType;
  private byte[] _data;
  private String _name;
  
  public Attachment(String name, String contentType, byte[] data) {
    _contentType = contentType;
    _name = name;
    _data = data;
  }
  
  public Attachment(DataSource dataSource) throws IOException {
    _contentType = dataSource.getContentType();
    _name = dataSource.getName();
    // Reads the source's whole stream into memory at construction time, so an IOException surfaces
    // here.
    _data = IOUtil.toBytes(dataSource.getInputStream());
  }
  
  public String getContentType() {
    return _contentType;
  }
  
  /**
   * Returns the internal array itself, so changes to it alter this attachment.
   */
  public byte[] getData() {
    return _data;
  }
  
  public String getName() {
    return _name;
  }
  
  public DataSource toDataSource() throws IOException {
   return new StreamDataSource(_name, _data, _contentType);
  }

}
