/*
 * Generates a WSDL 1.1 definition through the javax.wsdl API from a Java interface whose methods
 * take and return XMLBeans documents, and offers this as a command-line tool. main parses the
 * options, loads the interface by name, and chooses the target namespace and the output stream. It
 * then passes the interface to generateDefinition and writes the returned Definition with a
 * WSDLWriter. generateDefinition builds one port type and one document-style SOAP-over-HTTP
 * binding, then walks each public method, adding an operation, its binding operation and its
 * messages only when the signature fits; methods that do not fit are logged at debug level and
 * left out.
 */
package org.vellera.core.java2wsdl;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.mime.MIMEContent;
import javax.wsdl.extensions.mime.MIMEMultipartRelated;
import javax.wsdl.extensions.mime.MIMEPart;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Holds only static members: the qualified names of the SOAP, MIME and XML Schema elements it
 * creates, the entry point, and the generator with its helpers.
 */
public class Java2Wsdl
{
    private static final Log LOG = LogFactory.getLog(Java2Wsdl.class);
    /**
     * Type given to each attachment part and to a DataHandler output part, so binary content is
     * described as base64Binary in the message.
     */
    private static final QName BASE_64_BINARY = new QName("http://www.w3.org/2001/XMLSchema", "base64Binary");
    /**
     * These extension element names are passed to the ExtensionRegistry, which returns the
     * matching SOAPBinding and SOAPBody objects to fill in.
     */
    private static final QName SOAP_BINDING = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "binding");
    private static final QName SOAP_BODY = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "body");
    private static final QName SOAP_OPERATION = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "operation");
    /**
     * Binding style and body use written into the SOAP extensions: the binding is document style
     * and every soap:body made here is literal.
     */
    private static final String STYLE_DOCUMENT = "document";
    private static final String USE_LITERAL = "literal";
    private static final String SOAP_HTTP_TRANSPORT = "http://schemas.xmlsoap.org/soap/http";
    /**
     * MIME extension names used when a method has DataHandler parameters or a DataHandler return,
     * to describe a multipart/related message.
     */
    private static final QName MIME_MULTIPART_RELATED = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "multipartRelated");
    private static final QName MIME_PART = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "part");
    private static final QName MIME_CONTENT = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "content");
    /**
     * Command-line entry point. It writes the WSDL to standard output, or to the -o file, and exits
     * with 0 on success or help, and -1 on any argument, lookup, output or generation error.
     */
    public static void main(String[] args)
    {
        Options options = new Options();

        // OptionBuilder keeps its settings in static state until create is called, so each
        // option's with and has calls must come directly before its own create.
        OptionBuilder.withArgName("INTERFACE");
        OptionBuilder.withLongOpt("interface");
        OptionBuilder.withDescription("java interface of the service");
        OptionBuilder.hasArg();
        options.addOption(OptionBuilder.create("i"));

        OptionBuilder.withArgName("NAMESPACE");
        OptionBuilder.withLongOpt("target-namespace");
        OptionBuilder.withDescription("target namespace of generated WSDL");
        OptionBuilder.hasArg();
        options.addOption(OptionBuilder.create("n"));

        OptionBuilder.withArgName("FILE");
        OptionBuilder.withLongOpt("output");
        OptionBuilder.withDescription("name of output file");
        OptionBuilder.hasArg();
        options.addOption(OptionBuilder.create("o"));

        // The help flag takes no argument, while -i, -n and -o each take one.
        options.addOption("?", "help", false, "prints this help message");

        CommandLineParser parser = new PosixParser();
        CommandLine line;
        Class javaInterface = null;
        String targetNamespace = null;
        // Stays standard output unless -o opens a file below.
        OutputStream out = System.out;
        try
        {
            line = parser.parse(options, args);
            // Running with no arguments at all is treated like -? and prints usage with exit
            // status 0.
            if (line.hasOption("?") || args.length == 0)
            {
                printHelp(options);
                System.exit(0);
            }
            if (line.hasOption("i"))
            {
                String clazz = line.getOptionValue("i");
                try
                {
                    // Class.forName loads through this class's loader, so the interface and its
                    // XMLBeans types must be reachable from the tool's classpath.
                    javaInterface = Class.forName(clazz);
                    // Checked here so that a non-interface ends with a message and status -1
                    // instead of the IllegalArgumentException thrown by generateDefinition.
                    if (!javaInterface.isInterface())
                    {
                        System.err.println("Specified class is not an interface: " + clazz);
                        System.exit(-1);
                    }
                }
                catch (ClassNotFoundException e)
                {
                    System.err.println("Java interface not found:" + e.getMessage());
                    System.exit(-1);
                }
            }
            else
            {
                System.err.println("Java interface not specified!");
                System.exit(-1);
            }
            // javaInterface is non-null here because every failing branch above has exited;
            // without -n the namespace defaults to urn: plus the fully qualified name, e.g.
            // urn:com.example.OrderService.
            targetNamespace = line.getOptionValue("n", "urn:" + javaInterface.getName());
            if (line.hasOption("o"))
            {
                try
                {
                    // FileOutputStream truncates an existing file of that name.
                    out = new FileOutputStream(line.getOptionValue("o"));
                }
                catch (FileNotFoundException e)
                {
                    System.err.println("Cannot open output file:" + e.getMessage());
                    System.exit(-1);
                }
            }
        }
        catch (ParseException e)
        {
            System.err.println("Error parsing arguments:" + e.getMessage());
            printHelp(options);
            System.exit(-1);
        }
        try
        {
            // Runtime exceptions from generation are not caught here and end the program with a
            // stack trace.
            Definition def = generateDefinition(javaInterface, targetNamespace);
            WSDLWriter writer = WSDLFactory.newInstance().newWSDLWriter();
            writer.writeWSDL(def, out);
        }
        catch (WSDLException e)
        {
            System.err.println("Error generating WSDL:" + e.getMessage());
            System.exit(-1);
        }
        catch (XmlException e)
        {
            System.err.println("Error generating WSDL:" + e.getMessage());
            System.exit(-1);
        }
        System.exit(0);
    }


    /**
     * Prints usage under the command name java2wsdl, with the automatically generated usage line
     * switched on by the final true argument.
     */
    private static void printHelp(Options options)
    {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp( "java2wsdl", "Generate a WSDL definition from a Java interface", options, "", true );
    }

    /**
     * Builds the definition for iface, declaring the prefixes tns, soapbind, xsd, wsdl and mime,
     * then one PortType and one Binding named after the interface's base name. A public method
     * becomes an operation only if it returns an XmlObject, a DataHandler or void, its first
     * parameter is an XMLBeans document type, every later parameter is a DataHandler, and any
     * XmlObject return is also a document type. A schema type that XMLBeans cannot find for the
     * first parameter or an XmlObject return aborts the whole call with XmlException.
     */
    public static Definition generateDefinition(Class iface, String targetNamespace) throws WSDLException, XmlException
    {
        // Thrown before any WSDL objects are created.
        if (!iface.isInterface())
        {
            throw new IllegalArgumentException("Specified class must be an interface!");
        }
        if (LOG.isDebugEnabled()) LOG.debug("Generating WSDL definition for interface " + iface.getName());

        // For com.example.OrderService the base name is OrderService, giving OrderServicePortType
        // and OrderServiceBinding.
        String baseName = toBaseName(iface);
        WSDLFactory factory = WSDLFactory.newInstance();
        // A populated registry knows the SOAP and MIME extension types, so createExtension below
        // can return SOAPBinding, SOAPBody and MIME objects for these names.
        ExtensionRegistry extReg = factory.newPopulatedExtensionRegistry();
        Definition def = factory.newDefinition();
        def.setTargetNamespace(targetNamespace);
        def.setExtensionRegistry(extReg);
        def.addNamespace("tns", targetNamespace);
        def.addNamespace("soapbind", "http://schemas.xmlsoap.org/wsdl/soap/");
        def.addNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
        def.addNamespace("wsdl", "http://schemas.xmlsoap.org/wsdl/");
        def.addNamespace("mime", "http://schemas.xmlsoap.org/wsdl/mime/");

        PortType pt = def.createPortType();
        pt.setQName(new QName(targetNamespace, baseName + "PortType"));
        // Marked as defined, so the writer emits the port type in full rather than as a reference;
        // the binding and messages below are marked the same way.
        pt.setUndefined(false);
        def.addPortType(pt);

        Binding binding = def.createBinding();
        binding.setPortType(pt);
        binding.setQName(new QName(targetNamespace, baseName + "Binding"));
        binding.setUndefined(false);
        def.addBinding(binding);

        // Style and transport are set once here and apply to every operation added to this
        // binding.
        SOAPBinding soapBinding = (SOAPBinding) extReg.createExtension(Binding.class, SOAP_BINDING);
        soapBinding.setStyle(STYLE_DOCUMENT);
        soapBinding.setTransportURI(SOAP_HTTP_TRANSPORT);
        binding.addExtensibilityElement(soapBinding);

        // Counter for generated prefixes: each new schema namespace met in an input or output
        // element gets ns0, ns1 and so on, while a namespace that already has a prefix keeps it.
        int prefx = 0;
        // getMethods includes methods inherited from superinterfaces in no defined order, and
        // index i also serves as the suffix for duplicate message names.
        Method[] methods = iface.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            Method m = methods[i];
            Class[] paramTypes = m.getParameterTypes();
            Class returnType = m.getReturnType();
            // void.class.isAssignableFrom is true only for void itself, so this admits void, any
            // XmlObject subtype and any DataHandler subtype; primitives and other types fall to
            // the final else.
            if (XmlObject.class.isAssignableFrom(returnType) || DataHandler.class.isAssignableFrom(returnType)
                    || void.class.isAssignableFrom(returnType))
            {
                if (paramTypes.length > 0)
                {
                    Class xmlBeanType = paramTypes[0];
                    if (XmlObject.class.isAssignableFrom(xmlBeanType))
                    {
                        // Schema types are looked up through the class loader of the parameter's
                        // own class, and the same loader is reused for the return type below.
                        SchemaTypeLoader schemaLoader = XmlBeans.typeLoaderForClassLoader(xmlBeanType.getClassLoader());
                        SchemaType inType = schemaLoader.typeForClassname(xmlBeanType.getName());
                        if (inType == null)
                        {
                            throw new XmlException("Unknown schema type for input: " + xmlBeanType.getName());
                        }
                        // Only document types carry the global element name that a
                        // document/literal part refers to; other schema types are skipped without
                        // error.
                        if (!inType.isDocumentType())
                        {
                            if (LOG.isDebugEnabled()) LOG.debug("Skipping method, input is not a document type: " + m);
                        }
                        else
                        {
                            QName inName = inType.getDocumentElementName();
                            // getPrefix returns null for an undeclared namespace; with tns,
                            // soapbind, xsd, wsdl and mime already declared, the first new element
                            // namespace becomes ns0.
                            if (def.getPrefix(inName.getNamespaceURI()) == null)
                                def.addNamespace("ns"+(prefx++), inName.getNamespaceURI());
                            String opName = m.getName();
                            String inputName = opName+"Request";
                            String outputName = opName+"Response";
                            Operation op = def.createOperation();
                            op.setName(m.getName());
                            op.setUndefined(false);
                            pt.addOperation(op);
                            BindingOperation bindingOp = def.createBindingOperation();
                            bindingOp.setName(m.getName());
                            bindingOp.setOperation(op);
                            binding.addBindingOperation(bindingOp);

                            Part inputPart = def.createPart();
                            inputPart.setName("inputDocument");
                            inputPart.setElementName(inName);
                            Message inputMessage = def.createMessage();
                            QName inputMessageName = new QName(targetNamespace, inputName+"Message");
                            // Overloaded methods share a name, so a second getRequestMessage gets
                            // the method index appended, e.g. getRequestMessage5 for the method at
                            // index 5.
                            if (def.getMessage(inputMessageName) != null)
                            {
                                inputMessageName =
                                    new QName(targetNamespace, inputName+"Message"+i);
                            }
                            inputMessage.setQName(inputMessageName);
                            inputMessage.addPart(inputPart);
                            inputMessage.setUndefined(false);
                            def.addMessage(inputMessage);

                            BindingInput bindingIn = def.createBindingInput();
                            bindingIn.setName(inputName);
                            bindingOp.setBindingInput(bindingIn);

                            // Cleared when a later parameter is not a DataHandler, and the whole
                            // operation is then undone below.
                            boolean attachmentsVerified = true;
                            // parameters after the first document are sent as MIME attachments
                            int numAttachments = paramTypes.length - 1;
                            // With extra parameters the input becomes multipart/related: the first
                            // MIME part holds a literal soap:body limited to the inputDocument
                            // part, and each attachment follows in its own MIME part.
                            if (numAttachments > 0)
                            {
                                MIMEMultipartRelated mmpr = (MIMEMultipartRelated)
                                        extReg.createExtension(BindingInput.class, MIME_MULTIPART_RELATED);
                                MIMEPart mimePart = (MIMEPart)
                                        extReg.createExtension(MIMEMultipartRelated.class, MIME_PART);
                                SOAPBody soapBody = (SOAPBody) extReg.createExtension(MIMEPart.class, SOAP_BODY);
                                soapBody.setUse(USE_LITERAL);
                                List parts = new ArrayList();
                                parts.add("inputDocument");
                                soapBody.setParts(parts);
                                mimePart.addExtensibilityElement(soapBody);
                                mmpr.addMIMEPart(mimePart);
                                bindingIn.addExtensibilityElement(mmpr);

                                // j matches the parameter index, so foo(FooDocument, DataHandler,
                                // DataHandler) yields parts attachment1 and attachment2, each
                                // typed base64Binary with content type application/binary.
                                for (int j = 1; j <= numAttachments; j++)
                                {
                                    Class param = paramTypes[j];
                                    if (DataHandler.class.isAssignableFrom(param))
                                    {
                                        String partName = "attachment"+j;
                                        Part attachPart = def.createPart();
                                        attachPart.setName(partName);
                                        attachPart.setTypeName(BASE_64_BINARY);
                                        inputMessage.addPart(attachPart);

                                        MIMEContent mimeContent = (MIMEContent)
                                                extReg.createExtension(MIMEPart.class, MIME_CONTENT);
                                        mimeContent.setPart(partName);
                                        mimeContent.setType("application/binary");
                                        // A fresh MIMEPart is created for each attachment; after
                                        // this, mimePart no longer refers to the part holding the
                                        // soap:body.
                                        mimePart = (MIMEPart)
                                                extReg.createExtension(MIMEMultipartRelated.class, MIME_PART);
                                        mimePart.addExtensibilityElement(mimeContent);
                                        mmpr.addMIMEPart(mimePart);
                                    }
                                    else
                                    {
                                        // Stops at the first non-DataHandler parameter; attachment
                                        // parts already added belong to the input message, which
                                        // is removed as a whole below.
                                        attachmentsVerified = false;
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // Without attachments the input binding is a single literal
                                // soap:body with no parts list, so it covers every part of the
                                // message.
                                SOAPBody soapBody = (SOAPBody) extReg.createExtension(BindingInput.class, SOAP_BODY);
                                soapBody.setUse(USE_LITERAL);
                                bindingIn.addExtensibilityElement(soapBody);
                            }
                            if (!attachmentsVerified)
                            {
                                if (LOG.isDebugEnabled())
                                    LOG.debug("Skipping method, attachments not verified: " + m);
                                // Removal works on the lists returned by getOperations and
                                // getBindingOperations, and the message is removed by the possibly
                                // suffixed name it was stored under.
                                pt.getOperations().remove(op);
                                binding.getBindingOperations().remove(bindingOp);
                                def.removeMessage(inputMessageName);
                            }
                            else
                            {
                                // The abstract Input is attached only after the attachments pass,
                                // and it shares the name fooRequest with the binding input.
                                Input in = def.createInput();
                                in.setName(inputName);
                                in.setMessage(inputMessage);
                                op.setInput(in);

                                // A void method gets no output, so its operation is one-way.
                                if (!returnType.equals(void.class))
                                {
                                    Message outputMessage = def.createMessage();
                                    // A duplicate output message name gets the method index
                                    // appended, as input names do.
                                    QName outputMessageName = new QName(targetNamespace, outputName+"Message");
                                    if (def.getMessage(outputMessageName) != null)
                                    {
                                        outputMessageName =
                                                new QName(targetNamespace, outputName+"Message"+i);
                                    }
                                    outputMessage.setQName(outputMessageName);
                                    outputMessage.setUndefined(false);
                                    Part outputPart = def.createPart();
                                    outputPart.setName("outputDocument");
                                    BindingOutput bindingOut = def.createBindingOutput();
                                    bindingOut.setName(outputName);
                                    bindingOp.setBindingOutput(bindingOut);
                                    // Since void is excluded and the earlier check admitted only
                                    // XmlObject or DataHandler types, one of the two branches
                                    // always runs, the XmlObject branch first.
                                    if (XmlObject.class.isAssignableFrom(returnType))
                                    {
                                        // Resolves the return type through the loader found for
                                        // the first parameter; null here aborts generation just
                                        // like an unknown input type.
                                        SchemaType outType = schemaLoader.typeForClassname(returnType.getName());
                                        if (outType == null)
                                        {
                                            throw new XmlException("Unknown schema type for output: " +
                                                    returnType.getName());
                                        }
                                        if (!outType.isDocumentType())
                                        {
                                            if (LOG.isDebugEnabled())
                                                LOG.debug("Skipping method, output is not a document type: " + m);
                                            // The operation, its binding and its input message
                                            // are taken out again before moving on to the next
                                            // method.
                                            pt.getOperations().remove(op);
                                            binding.getBindingOperations().remove(bindingOp);
                                            def.removeMessage(inputMessageName);
                                            // continue skips adding the output message, so the
                                            // output name chosen above is never registered.
                                            continue;
                                        }
                                        else
                                        {
                                            // The output element's namespace gets a generated
                                            // prefix in the same way as the input's.
                                            QName outName = outType.getDocumentElementName();
                                            if (def.getPrefix(outName.getNamespaceURI()) == null)
                                                def.addNamespace("ns"+(prefx++), outName.getNamespaceURI());
                                            outputPart.setElementName(outName);
                                            SOAPBody soapBody = (SOAPBody)
                                                    extReg.createExtension(BindingOutput.class, SOAP_BODY);
                                            soapBody.setUse(USE_LITERAL);
                                            bindingOut.addExtensibilityElement(soapBody);
                                        }
                                    }
                                    else if (DataHandler.class.isAssignableFrom(returnType))
                                    {
                                        // A DataHandler return is described as a base64Binary part
                                        // carried in one MIME part of a multipart/related
                                        // response, with no soap:body.
                                        outputPart.setTypeName(BASE_64_BINARY);
                                        MIMEMultipartRelated mmpr = (MIMEMultipartRelated)
                                                extReg.createExtension(BindingOutput.class, MIME_MULTIPART_RELATED);
                                        MIMEPart mimePart = (MIMEPart)
                                                extReg.createExtension(MIMEMultipartRelated.class, MIME_PART);
                                        MIMEContent mimeContent = (MIMEContent)
                                            extReg.createExtension(MIMEPart.class, MIME_CONTENT);
                                        mimeContent.setPart("outputDocument");
                                        mimeContent.setType("application/binary");
                                        mimePart.addExtensibilityElement(mimeContent);
                                        mmpr.addMIMEPart(mimePart);
                                        bindingOut.addExtensibilityElement(mmpr);
                                    }
                                    // The part is added only now because its element or type was
                                    // chosen in the branch above.
                                    outputMessage.addPart(outputPart);
                                    def.addMessage(outputMessage);

                                    Output out = def.createOutput();
                                    out.setName(outputName);
                                    out.setMessage(outputMessage);
                                    op.setOutput(out);
                                }
                            }
                        }
                    }
                    else
                    {
                        if (LOG.isDebugEnabled()) LOG.debug("Skipping method, first param not an XmlObject: " + m);
                    }
                }
                else
                {
                    if (LOG.isDebugEnabled()) LOG.debug("Skipping method with 0 parameters: " + m);
                }
            }
            else
            {
                if (LOG.isDebugEnabled()) LOG.debug("Skipping method, return type not an XmlObject or DataHandler: " +
                        m);
            }
        }

        // If no method matched, the definition holds a port type and binding with no operations
        // and is returned anyway.
        return def;
    }

    private static String toBaseName(Class clazz)
    {
        // Takes the text after the last dot: com.example.Outer$Inner gives Outer$Inner, and in the
        // default package lastIndexOf returns -1 so the whole name is kept.
        int idx = clazz.getName().lastIndexOf(".");
        return clazz.getName().substring(idx+1);
    }
}
