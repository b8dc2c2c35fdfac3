/*
 * Tests Java2Wsdl, which builds a WSDL definition from a service interface. For Echo it must give
 * a port type, a binding and request and response messages whose parts point at the XmlBeans
 * document elements. Methods that don't take exactly one document and return one are left out. Run
 * as a program in its own JVM, the -o option must write the WSDL to a file.
 */
package org.vellera.core.java2wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.vellera.example.echo.Echo;
import org.vellera.example.echo.EchoRequestDocument;
import org.vellera.example.echo.EchoResponse;
import org.vellera.example.echo.EchoResponseDocument;

public class Java2WsdlTest {

    private static final String NS = "urn:test";

    @Test
    public void echoInterfaceGivesPortTypeBindingAndMessages() throws Exception {
        // The second argument is the target namespace for everything generated.
        Definition def = Java2Wsdl.generateDefinition(Echo.class, NS);

        PortType portType = def.getPortType(new QName(NS, "EchoPortType"));
        Operation echo = portType.getOperation("echo", null, null);
        // Messages are named after the method, so echo gives echoRequestMessage and
        // echoResponseMessage.
        assertEquals(new QName(NS, "echoRequestMessage"), echo.getInput().getMessage().getQName());
        assertEquals(new QName(NS, "echoResponseMessage"), echo.getOutput().getMessage().getQName());
        // The request part is named inputDocument and refers to the element of the method's
        // parameter document, in that document's own namespace.
        assertEquals(new QName("http://vellera.sf.net/1.1/example/echo", "EchoRequest"),
            def.getMessage(new QName(NS, "echoRequestMessage")).getPart("inputDocument").getElementName());
        Binding binding = def.getBinding(new QName(NS, "EchoBinding"));
        assertNotNull(binding.getBindingOperation("echo", null, null));
    }

    /**
     * Only echo fits the pattern: withText has a second, non-document parameter, and inner returns
     * the inner EchoResponse type rather than its document.
     */
    public interface Mixed {
        EchoResponseDocument echo(EchoRequestDocument request);
        EchoResponseDocument withText(EchoRequestDocument request, String text);
        EchoResponse inner(EchoRequestDocument request);
    }

    @Test
    public void methodsThatCantBeBoundAreLeftOut() throws Exception {
        Definition def = Java2Wsdl.generateDefinition(Mixed.class, NS);

        // Names come from the class name without its package, so this nested interface keeps its
        // "Java2WsdlTest$" part.
        PortType portType = def.getPortType(new QName(NS, "Java2WsdlTest$MixedPortType"));
        assertEquals(1, portType.getOperations().size());
        assertNotNull(portType.getOperation("echo", null, null));
        assertEquals(1, def.getBinding(new QName(NS, "Java2WsdlTest$MixedBinding")).getBindingOperations().size());
        // Two messages are the input and output of echo; the methods left out add none.
        assertEquals(2, def.getMessages().size());
    }

    @Test
    public void outputOptionWritesTheWsdlToTheFile() throws Exception {
        File file = File.createTempFile("echo", ".wsdl");
        file.deleteOnExit();
        // Runs the program's main in a new JVM with this test's class path, naming the interface
        // with -i and the output file with -o.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), Java2Wsdl.class.getName(), "-i", Echo.class.getName(),
            "-o", file.getPath()).inheritIO().start();

        // An exit status of 0 is required before the file is read.
        assertEquals(0, process.waitFor());
        String wsdl = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(wsdl.contains("<wsdl:portType name=\"EchoPortType\">"));
    }
}
