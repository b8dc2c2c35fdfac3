package org.vellera.example.echo;

/**
 * The echo example's service interface.
 */
public interface Echo {

    /**
     * One document in and one out; Java2Wsdl turns this into the echo operation of EchoPortType.
     */
    EchoResponseDocument echo(EchoRequestDocument request);
}
