/*
 * Static helpers that move bytes between streams, buffer a whole stream into an array, close
 * streams while dropping IOException, and write or read one object with Java serialization.
 */
package org.vellera.core.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class IOUtil
{
    public static void copy(InputStream is, OutputStream os) throws IOException
    {
        // Reads in 4 KB chunks and stops at the first read returning zero or less, which for this
        // non-empty buffer means end of stream; neither stream is closed.
        byte[] BUFFER=new byte[4 * 1024];
        while (true)
        {
            int len=is.read(BUFFER);
            if (len > 0)
                os.write(BUFFER, 0, len);
            else
                break;
        }
    }

    public static void shutdownStream(InputStream s)
    {
        try
        {
            if (s!=null)
                s.close();
        }
        catch(IOException ioe)
        {
            // ignore
        }
    }

    public static void shutdownStream(OutputStream s)
    {
        try
        {
            // Null is a no-op; flushing before closing pushes buffered bytes to the target, and an
            // IOException from either step is dropped.
            if (s!=null)
            {
                s.flush();
                s.close();
            }
        }
        catch(IOException ioe)
        {
            // ignore
        }
    }

    public static void serialize(Serializable obj, OutputStream out) throws IOException
    {
        ObjectOutputStream oout=new ObjectOutputStream(out);

        oout.writeObject(obj);
    }

    public static Object deserialize(InputStream in) throws IOException, ClassNotFoundException
    {
        ObjectInputStream objIn=new ObjectInputStream(in);
        return objIn.readObject();
    }

    public static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException
    {
        // The array must hold a complete serialized object stream, including the header the
        // ObjectInputStream constructor reads.
        return deserialize(new ByteArrayInputStream(bytes));
    }

    public static byte[] toBytes(InputStream in) throws IOException
    {
        ByteArrayOutputStream out=new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

}
