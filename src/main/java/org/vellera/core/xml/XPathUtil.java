/*
 * Runs XmlObject.selectPath under one class-wide lock, so every call runs one at a time.
 */
package org.vellera.core.xml;

import org.apache.xmlbeans.XmlObject;

public final class XPathUtil
{
    public static synchronized XmlObject[] selectPath(XmlObject xobj, String xpath)
    {
        return xobj.selectPath(xpath);
    }

    private XPathUtil()
    {
    }
}
