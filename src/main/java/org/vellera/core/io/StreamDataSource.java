/*
 * Holds a named, typed byte payload as a JavaBeans Activation DataSource that can also be
 * rewritten and externalized. Bytes written through getOutputStream collect in a separate buffer.
 * The next call to getInputStream, getOutputStream or writeExternal moves a non-empty buffer into
 * the stored array, replacing the old content, and starts a fresh buffer.
 */
package org.vellera.core.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * DataSource backed by a byte[]; supports Externalizable.
 *
 */
public class StreamDataSource implements DataSource, Externalizable
{
    private byte[] _data;
    private String _contentType;
    private String _name;
    /**
     * Null after the no-argument constructor, so readExternal must run before any other call.
     */
    private transient ByteArrayOutputStream _out;

    /** for deserialization; readExternal fills in the fields */
    public StreamDataSource()
    {
    }

    public StreamDataSource(String name, InputStream in, String contentType) throws IOException
    {
        _contentType=contentType;
        _name=name;

        _out=new ByteArrayOutputStream();
        IOUtil.copy(in, _out);
        _data=_out.toByteArray();
        // Swapping in an empty buffer keeps the copied input from counting as pending output, so
        // later writes replace the content instead of appending to it.
        _out=new ByteArrayOutputStream();
    }


    public StreamDataSource(String name, byte[] data, String contentType) throws IOException
    {
        this(name, new ByteArrayInputStream(data), contentType);
    }
    public String getContentType()
    {
        return _contentType;
    }

    public InputStream getInputStream() throws IOException
    {
        if (_out.size()!=0)
        {
            _data=_out.toByteArray();
            _out=new ByteArrayOutputStream();
        }
        // A null array, as when readExternal reads a null, yields an empty stream.
        return new ByteArrayInputStream(_data!=null?_data:new byte[]{});
    }

    public String getName()
    {
        return _name;
    }

    public OutputStream getOutputStream() throws IOException
    {
        if (_out.size()!=0)
        {
            _data=_out.toByteArray();
            _out=new ByteArrayOutputStream();
        }
        return _out;
    }

    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        _name=(String)input.readObject();
        _contentType=(String)input.readObject();
        _data=(byte[])input.readObject();
        _out=new ByteArrayOutputStream();
    }

    public void writeExternal(ObjectOutput output) throws IOException
    {
        // Field order must match readExternal: name, content type, then data.
        output.writeObject(_name);
        output.writeObject(_contentType);
        if (_out.size()!=0)
        {
            _data=_out.toByteArray();
            _out=new ByteArrayOutputStream();
        }
        output.writeObject(_data);
    }
}
