/*
 * Runs the configured filters in order ahead of the target service, one per doFilter call, and
 * records a status for the exporter. Each filter is removed before it runs, so it continues the
 * chain by calling doFilter again; once the list is empty the target service runs. Because the
 * list is consumed, an instance serves one request.
 */
package org.vellera.service.exporter;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.vellera.core.SOAPConstants;
import org.vellera.service.SOAPRequest;
import org.vellera.service.SOAPResponse;
import org.vellera.service.SOAPService;
import org.vellera.service.ServiceFilter;
import org.vellera.service.ServiceFilterChain;

public class SOAPServiceChain implements SOAPService, ServiceFilterChain, SOAPConstants
{
	private static final Log LOG = LogFactory.getLog(SOAPServiceChain.class);

	private SOAPService _targetService;
	private ArrayList _filters = new ArrayList();
	private int _status = 0;

	public SOAPServiceChain(SOAPService service)
	{
		_targetService = service;
	}

	public void addFilter(ServiceFilter filter)
	{
		_filters.add(filter);
	}

	public boolean doFilter(SOAPRequest req, SOAPResponse res) throws Exception
	{
		if( _filters.isEmpty() ) {
			_targetService.service(req, res);
			return true;
		}
		else {
			ServiceFilter filter = (ServiceFilter) _filters.remove(0);
			boolean success = filter.doFilter(req, res, this);
			if( !success && _status == 0 ) {
				// a service returned false but it did not set the status. Need
				// to force it to result in some error, reported as 500.
				_status = -1;
			}
			return success;
		}
	}

	public void service(SOAPRequest req, SOAPResponse res) throws Exception
	{
		doFilter(req, res);
	}

	/**
	 * Also discards every filter not yet run, so a later doFilter call goes straight to the target
	 * service.
	 */
	public void setStatus(int val)
	{
		_status = val;
		_filters.clear();
	}

	public int getStatus()
	{
		return _status;
	}
}
