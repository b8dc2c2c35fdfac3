package org.vellera.example.echo;

/**
 * Answers each request with the message it carries.
 */
public class EchoImpl implements Echo {

    public EchoResponseDocument echo(EchoRequestDocument request) {
        EchoResponseDocument response = EchoResponseDocument.Factory.newInstance();
        // Copies the request's message text unchanged into a new response document.
        response.addNewEchoResponse().setMessage(request.getEchoRequest().getMessage());
        return response;
    }
}
