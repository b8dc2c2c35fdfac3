package org.vellera.service.exporter;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.vellera.core.FaultHelper;
import org.vellera.core.SOAPFault;
import org.springframework.web.servlet.View;

/**
 * This class is used to render the SOAP fault instance to the output of
 * the servlet.
 */
public class SOAPFaultView implements View
{
	private SOAPFault _fault;
	private Object _handler;

	/**
	 * The handler is stored but not used when rendering.
	 */
	public SOAPFaultView(Object handler, SOAPFault fault)
	{
		_fault = fault;
		_handler = handler;
	}

	public void render(Map model, HttpServletRequest req, HttpServletResponse res) throws Exception
	{
		// The model is ignored; only the fault given to the constructor is written.
		FaultHelper.sendFault(_fault, res);
	}
}
