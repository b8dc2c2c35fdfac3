package org.vellera.example.echo;

/**
 * An echo service that refuses every message with an exception.
 */
public class FailingEcho implements Echo {

    /**
     * Every call fails with the request's message in the exception text and a nested cause beneath
     * it.
     */
    public EchoResponseDocument echo(EchoRequestDocument request) {
        throw new IllegalArgumentException("refused: " + request.getEchoRequest().getMessage(),
            new UnsupportedOperationException("no echo today"));
    }
}
