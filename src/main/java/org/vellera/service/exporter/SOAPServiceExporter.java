/*
 * Exporter that treats the configured service as a SOAPService and builds a fresh filter chain for
 * each request. The chain's status is returned: 0 when none was set, -1 when a filter stopped
 * without setting one.
 */
package org.vellera.service.exporter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.vellera.service.SOAPRequest;
import org.vellera.service.SOAPResponse;
import org.vellera.service.SOAPService;
import org.vellera.service.ServiceFilter;

public class SOAPServiceExporter extends AbstractServiceExporter
{
	protected List _filters = Collections.EMPTY_LIST;

	public List getFilters()
	{
		return _filters;
	}

	public void setFilters(List val)
	{
		_filters = val;
	}

	protected SOAPService getSOAPService()
	{
		return (SOAPService) getService();
	}

	public int handleRequest(SOAPRequest req, SOAPResponse res) throws Exception
	{
		SOAPServiceChain chain = new SOAPServiceChain(getSOAPService());
		for(Iterator iter = _filters.iterator(); iter.hasNext(); ) {
			ServiceFilter filter = (ServiceFilter) iter.next();
			chain.addFilter(filter);
		}
		chain.doFilter(req, res);
		return chain.getStatus();
	}

}
