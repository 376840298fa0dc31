package es.zensavia.http;

import es.zensavia.transport.a.e;
import es.zensavia.transport.e.b;
import es.zensavia.transport.e_2;
import es.zensavia.transport.g;
import es.zensavia.transport.h.d;
import es.zensavia.transport.j;
import es.zensavia.transport.k;
import es.zensavia.transport.l;
import es.zensavia.transport.n;
import es.zensavia.transport.p;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import lombok.SneakyThrows;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * {@code ClientDocumentServlet} - Сервлета для приема сообщений от клиента, проверяет запрос, возвращает ответ.
 */
@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {
    private static final Logger a_2 = LoggerFactory.getLogger(ClientDocumentServlet.class);

    /** Provides access to the storage with information about sessions. */
    private g b_2 = j.a().d();
    /** Provides access to the storage of client and server documents. */
    private p c_2 = j.a().e();

    /**
     * Обрабатывает полученные от клиента сообщения.
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), request.getParameterMap());

        final String path = request.getPathInfo();
        final String documentType = StringUtils.substringAfter(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType);

        String resultText = null;
        // process the document only if it belongs to one of the known types
        if (l.a().g(documentType)) {
            try {
                /**
                 * При получении пакета и отправке его на ядро генерируем UUID сессии, он используется для связи
                 * запроса и полученного на него ответа.
                 */
                String sessionId = es.zensavia.transport.util.c.a();
                // Check if the document type is an authentication info
                if (k.aZ.a().equals(documentType)) {
                    // process the authentication info
                    resultText = a(request);
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), resultText);
                } else { // process another document
                    // read the document binary data
                    byte[] requestBytes = b(request);
                    e_2.a(documentType);

                    // log a debug message if required
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    j.a().f().b(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));

                    // log a debug message if required
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    // create a cipher instance
                    ru.centerinform.crypto.c cipher = ru.centerinform.crypto.c.a();
                    // log a debug message if required
                    if (a_2.isDebugEnabled()) {
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType, sessionId,
                                new String(requestBytes, ServerDocumentServlet$ServerDocumentServlet$2.h("")));
                    }
                    // process the original document
                    ru.centerinform.crypto.g result = cipher.a(requestBytes);
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    byte[] encryptedDocument = result.a();
                    byte[] encryptedKey = result.b();
                    // log a debug message if required
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    // convert the array of bytes to a string
                    String requestText = es.zensavia.transport.util.c.b(encryptedDocument);
                    // log a debug message if required
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                            documentType, sessionId, 18);
                    // add a new session to the storage
                    d ticket =
                            b_2.a(requestBytes, sessionId, documentType,
                                    encryptedKey, 18);
                    // log a debug message if required
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                            documentType, sessionId, 18);
                    // generate result text
                    resultText = es.zensavia.transport.util.c.a(requestText, sessionId, false);
                    // log a debug message if required
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), resultText);
                    long timestamp = ticket.b();

                    // handle the document further in a separate thread
                    Thread worker = new Thread(() ->
                            lambda$made$3(documentType, requestBytes, timestamp, sessionId));
                    worker.start();
                }
                // prepare and send the successful response
                response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                response.setStatus(HttpServletResponse.SC_OK);
                PrintWriter writer = response.getWriter();
                writer.write(resultText);
                // don't process the remaining code
                return;
            } catch (ParserConfigurationException | TransformerException e) { // catch exceptions
                // log an error with a known type
                a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                /**
                 * Отправляем клиенту сообщение об ошибке, уведомляем его, что пакет не был отправлен на ядро, сразу
                 * идет передача клиенту ответа об ошибке c UUID от принятого сообщения от клиента.
                 */
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                // log an error with a known type
                a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (IllegalArgumentException e) {
                // log an error with a known type
                a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (IllegalStateException e) {
                // log an error with a known type
                a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (IOException | RuntimeException e) {
                // log an error with a known type
                a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            }
        } else { // the document type is unknown
            // log an error with a known type
            a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType);
            // generate an error text
            resultText = es.zensavia.transport.util.c.a(
                    new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")).append(documentType).toString());
        }
        // log a debug message if required
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // configure the error response suggesting a failure
        response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        // write the error message and send the error response
        PrintWriter writer = response.getWriter();
        writer.write(resultText);
    }

    /**
     * Сохранение данных ответа для клиента в базе данных.
     *
     * @param timestamp Время получения запроса.
     * @param resultSessionId Идентификатор сессии, необходим для связи запроса с ответом.
     * @param resultState Состояние операции для ответа клиенту.
     * @param data Данные документа.
     */
    private void a(long timestamp, String resultSessionId, String resultState, String data) {
        // generate an XML document
        String resultXml = es.zensavia.transport.util.c.a(resultSessionId, resultState, data);
        byte[] resultBytes = resultXml.getBytes(StandardCharsets.UTF_8);

        // log a debug message if required
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // save the binary data as a server document for the client
        c_2.a(resultSessionId, ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                k.aM.a(), resultBytes);
        // log a debug message if required
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // remove the request information from the session storage
        b_2.a(timestamp);
        // log a debug message if required
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    }

    /**
     * Извлечение информации об аутентификации клиента, проверка клиента.
     */
    @SneakyThrows
    private static String a(HttpServletRequest request) {
        // initialize the authentication parameters values
        String resultData = "";
        String acceptedState = ClientDocumentServlet$ClientDocumentServlet$2.n("");
        List<String> resultCertificates = Collections.emptyList();
        String resultState;

        try {
            DocumentBuilder builder = es.zensavia.transport.util.k.a();
            // get the request part holding the authentication document
            Part part = request.getPart(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
            Document authDocument;
            // read the XML document from the stream
            try (InputStream inputStream = part.getInputStream()) {
                // parse the document from the stream
                authDocument = builder.parse(inputStream);
            }
            // log a debug message if required
            a_2.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), authDocument);
            // create a checker instance
            n checker = new n();
            // check the logical structure
            checker.a(authDocument);
            resultData = b.a().h();
            // get the configuration
            es.zensavia.transport.a.b configuration = es.zensavia.transport.a.b.a();
            // check the authentication strategy
            if (configuration.f() == e.d) {
                // get all sign elements
                NodeList signElements = authDocument.getElementsByTagNameNS(
                        ClientDocumentServlet$ClientDocumentServlet$2.n(""),
                        ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                // collect all the certificates except the trusted ones
                resultCertificates = IntStream.range(0, signElements.getLength())
                        // return the text content of the element as the next stream element
                        .mapToObj(i -> signElements.item(i).getTextContent())
                        // filter out the trusted certificates
                        .filter(certificate ->
                                // reverse the test result
                                !configuration.b(certificate)
                        )
                        // convert the set of untrusted certificates to a list
                        .collect(Collectors.toList());
                // the state depends on whether untrusted certificates were found
                resultState = signElements.getLength() > 0 && resultCertificates.isEmpty() ? acceptedState
                        : ClientDocumentServlet$ClientDocumentServlet$2.n("");
            } else {
                resultState = ClientDocumentServlet$ClientDocumentServlet$2.n("");
            }
        } catch (Exception e) {
            // set the result state to reflect the failure
            resultState = ClientDocumentServlet$ClientDocumentServlet$2.n("");
        }
        // generate and return the result text
        return es.zensavia.transport.util.c.a(resultData, resultState, resultCertificates);
    }
}
