/*
 * Hooks that see each outgoing request and each successful, non-fault response.
 */
package org.vellera.client;

import org.vellera.core.SOAPMessage;

public interface SOAPInterceptor {
    void preRequest(SOAPMessage request);
    void postResponse(SOAPMessage response);
}
