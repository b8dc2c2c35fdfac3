/*
 * Renders a fixed resource as the HTTP response body: it sets the configured content type and then
 * streams the resource to the servlet output, ignoring the model.
 */
package org.vellera.service.support;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.vellera.core.io.IOUtil;
import org.springframework.core.io.Resource;
import org.springframework.web.servlet.View;

public class ResourceView implements View {

    private final Resource _resource;

    private final String _contentType;

    public ResourceView(Resource resource, String contentType) {
        _resource = resource;
        _contentType = contentType;
    }

    public void render(Map model, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // The content type is set first, so it is in place before the body is written and the
        // response may be committed.
        res.setContentType(_contentType);
        IOUtil.copy(_resource.getInputStream(), res.getOutputStream());
    }
}
