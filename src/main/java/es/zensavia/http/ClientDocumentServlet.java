/*
 * Serves client documents over HTTP. Large uploads of one method go from service to doPut, which
 * streams the multipart body into a temporary file, runs it through the crypto object, registers
 * it with the session store and hands the file to a thread running transferFile. doPost does the
 * same steps in memory and starts transferDocument. doGet lists registered entries keyed by a
 * built URI, and doDelete removes one entry found by one of three path forms, after an optional
 * transport notice. Worker failures reach saveResult, never the HTTP response. The helper methods
 * reach library code through handles that bootstrap links lazily and Linkage$ caches.
 */
package es.zensavia.http;

import es.zensavia.transport.a.e;
import es.zensavia.transport.e.b;
import es.zensavia.transport.e_2;
import es.zensavia.transport.g;
import es.zensavia.transport.h.d;
import es.zensavia.transport.h.f;
import es.zensavia.transport.j;
import es.zensavia.transport.k;
import es.zensavia.transport.l;
import es.zensavia.transport.m;
import es.zensavia.transport.n;
import es.zensavia.transport.p;
import es.zensavia.transport.util.a;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collector;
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
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * {@code ClientDocumentServlet} - Сервлета для приема сообщений от клиента, проверяет запрос, возвращает ответ.
 */
@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

    /**
     * Shared by every request thread and every worker thread this servlet starts; the message
     * texts of its calls are results of the h and n calls, so a log line's wording is only known
     * at run time.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientDocumentServlet.class);

    /** Provides access to the storage with information about sessions. */
    private g sessions = j.a().d();
    /** Provides access to the storage of client and server documents. */
    private p documents = j.a().e();

    /**
     * Routes a request to doPut only when site$0 accepts the method name and the declared body
     * length is over 10485760 bytes (10 × 1024 × 1024). Everything else, including requests whose
     * length the container reports as -1 because it is unknown, goes to the standard HttpServlet
     * dispatch. A body of exactly 10485760 bytes is not routed here, since the test is strict.
     * Because doPut has the signature of HttpServlet.doPut, the standard dispatch also calls it
     * for PUT requests of any size.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Large uploads of the matching method are handed straight to doPut
        if (site$0(request.getMethod(), ClientDocumentServlet$ClientDocumentServlet$2.n(""))
                && request.getContentLength() > 10485760) {
            // The return keeps super.service from dispatching the same request a second time.
            doPut(request, response);
            return;
        }
        super.service(request, response);
    }



    /**
     * Accepts a streamed upload. The path segment after a separator names the document type, which
     * l.a().g must accept; the crypto object's certificate must pass a.b; upload writes the body
     * to tempFile(fileName); then the source file and a second file named fileName plus a suffix
     * go to crypto.a. The session store returns itemId for the two files, the worker thread gets
     * the source file, the second file goes to site$24, and the client gets an answer built from
     * the bytes of signer.a(). Each caught failure ends in the shared 500 tail below; anything
     * else is rethrown unchanged.
     */
    protected void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            String errorText;
            // site$1 and site$2 take no arguments and return nothing; they run before the path is
            // read, so they happen for every request that reaches doPut, known type or not.
            site$1();
            site$2();
            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            // getPathInfo is null when the request has no extra path; StringUtils.substringAfter
            // then returns null, and returns nothing of the path when the separator is missing, so
            // l.a().g alone decides whether such a type is accepted.
            String path = request.getPathInfo();
            String documentType = StringUtils.substringAfter(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType);
            // Gate for the whole upload: a rejected type skips the certificate check and body
            // reading and goes to the else branch, which answers 500 with the raw type appended to
            // a prefix from h.
            if (l.a().g(documentType)) {
                try {
                    ru.centerinform.crypto.c crypto = ru.centerinform.crypto.c.a();
                    // The certificate is checked before any body byte is read, so a failing a.b
                    // test rejects the request without creating temporary files. The
                    // IllegalStateException thrown here is caught by the IllegalStateException
                    // branch below; its message carries text that site$6 makes from the BigInteger
                    // site$7 takes from the certificate and the number 16, and the exception
                    // itself becomes the answer text through site$29 and c.a.
                    X509Certificate myCert = crypto.e();
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    if (!a.b(myCert)) {
                        throw new IllegalStateException(site$3(site$4(site$5(
                                new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
                                site$6(site$7(myCert), 16)),
                                ServerDocumentServlet$ServerDocumentServlet$2.h(""))));
                    }
                    // The same generator doPost uses for its session id; this value names the
                    // temporary file, is stored with the session entry and is echoed in the
                    // acknowledgement, so one value ties the file, the store entry and the answer
                    // together.
                    final String fileName = es.zensavia.transport.util.c.a();
                    // Reads the raw request body line by line into tempFile(fileName) and throws
                    // when the framing or the named-field checks fail; its
                    // IllegalArgumentException and IllegalStateException land in the matching
                    // catch branches below, so the client gets a 500 answer with the exception
                    // turned into text.
                    upload(request, fileName);
                    e_2.a(documentType);
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    j.a().f().b(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    // tempFile is recomputed from configuration on every call, so source names the
                    // file upload just wrote only while that configuration stays unchanged between
                    // the two calls; the second name, fileName plus a suffix from h, passes the
                    // same folder check.
                    File source = tempFile(fileName);
                    File signed = tempFile(site$8(site$9(site$10(new StringBuilder(), fileName),
                            ServerDocumentServlet$ServerDocumentServlet$2.h(""))));
                    byte[] signature;
                    try {
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        crypto = ru.centerinform.crypto.c.a();
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType, fileName);
                        }
                        // crypto.a receives both files; its result supplies the byte array kept in
                        // signature, which later becomes the encoded part of the client's answer.
                        // crypto was fetched again from c.a() just above rather than reusing the
                        // certificate step's instance.
                        ru.centerinform.crypto.g signer = crypto.a(source, signed);
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        signature = signer.a();
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                                new Object[]{documentType, fileName, site$11(18)});

                        // The nested try and catch blocks below have the shape of two
                        // try-with-resources statements: signedStream is opened first and handled
                        // last. At each normal exit a one-argument call receives the stream
                        // (site$15, site$19); on failure the stream goes to a one-argument call,
                        // and if that call itself fails, the pending error and the new one go
                        // together to site$13 or site$17 before the pending error is rethrown.
                        FileInputStream signedStream = new FileInputStream(signed);
                        Throwable signedError = null;
                        long itemId;
                        try {
                            try {
                                FileInputStream sourceStream = new FileInputStream(source);
                                Throwable sourceError = null;
                                try {
                                    try {
                                        // sessions.a takes the name, the type, the number 18 and
                                        // both open streams, and returns the id the worker later
                                        // passes back to the store; the value 18 is also one of
                                        // the entry states in doDelete's first state group.
                                        itemId = sessions.a(fileName, documentType, 18, signedStream, sourceStream);
                                    } catch (Throwable ex) {
                                        // Recording the error before rethrowing is what tells the
                                        // handler below to pair a later failure on this stream
                                        // with it instead of letting it replace the first one.
                                        sourceError = ex;
                                        throw ex;
                                    }
                                } catch (Throwable ex) {
                                    if (sourceError != null) {
                                        try {
                                            site$12(sourceStream);
                                        } catch (Throwable closeError) {
                                            site$13(sourceError, closeError);
                                        }
                                    } else {
                                        site$14(sourceStream);
                                    }
                                    throw ex;
                                }
                                site$15(sourceStream);
                            } catch (Throwable ex) {
                                // A failure from the source block, including one rethrown after
                                // pairing, is recorded so that the signedStream handler pairs its
                                // own later failure with it in the same way.
                                signedError = ex;
                                throw ex;
                            }
                        } catch (Throwable ex) {
                            if (signedError != null) {
                                try {
                                    site$16(signedStream);
                                } catch (Throwable closeError) {
                                    site$17(signedError, closeError);
                                }
                            } else {
                                site$18(signedStream);
                            }
                            throw ex;
                        }
                        site$19(signedStream);
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                                new Object[]{documentType, fileName, site$20(18)});
                        // The source file is handed over to the background transfer
                        site$21(new Thread(() -> transferFile(source, documentType, itemId, fileName)));
                    } catch (Throwable ex) {
                        // On any failure after both files were named, each is passed to site$22
                        // and site$23, whose boolean results are ignored, and the error is
                        // rethrown to the typed catch branches; the worker never receives the
                        // source in that case, because site$21 is the last statement of this try.
                        site$22(source);
                        site$23(signed);
                        throw ex;
                    }
                    // Only the second file goes to site$24 on success; the source file stays for
                    // the worker thread, whose transferFile passes it to site$130 in its finally
                    // block.
                    site$24(signed);
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType, fileName);
                    // c.b turns the signature bytes into text and c.a wraps that text with
                    // fileName and false, the same three-argument form doPost uses to build its
                    // acknowledgement around the session id.
                    String encoded = es.zensavia.transport.util.c.b(signature);
                    String ack = es.zensavia.transport.util.c.a(encoded, fileName, false);
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ack);
                    // Content type and encoding are set before getWriter is called, because the
                    // servlet API ignores setCharacterEncoding once the writer has been obtained.
                    response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    response.setStatus(HttpServletResponse.SC_OK);
                    // site$25 receives the writer and the acknowledgement; an IOException or
                    // RuntimeException raised by it lands in the last catch branch of this block.
                    site$25(response.getWriter(), ack);
                    return;
                } catch (ParserConfigurationException | TransformerException ex) {
                    LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$26(ex));
                } catch (GeneralSecurityException | UnsupportedEncodingException ex) {
                    LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$27(ex));
                } catch (IllegalArgumentException ex) {
                    LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$28(ex));
                } catch (IllegalStateException ex) {
                    LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$29(ex));
                } catch (IOException | RuntimeException ex) {
                    LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$30(ex));
                }
            } else {
                // Unknown type: the answer text is a prefix from h with the raw, unchecked type
                // appended by site$32 and made a String by site$31, then wrapped by c.a like the
                // exception texts.
                LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType);
                errorText = es.zensavia.transport.util.c.a(site$31(site$32(
                        new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")), documentType)));
            }

            // Shared tail for every failure above: every path reaching here has assigned
            // errorText, the status is 500, and site$33 writes the text after content type and
            // encoding are set.
            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            site$33(response.getWriter(), errorText);
        } catch (Throwable undeclared) {
            // Anything the typed branches do not catch, including Errors and checked exceptions
            // raised through the call sites, is rethrown unchanged by rethrow, so it reaches the
            // container even though doPut does not declare it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Обрабатывает полученные от клиента сообщения.
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), request.getParameterMap());

        // The type is taken from the path info after a separator and gated by the same l.a().g
        // test as in doPut, so both upload routes decide on the same rule.
        final String path = request.getPathInfo();
        final String documentType = StringUtils.substringAfter(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType);

        // Starts null, but every path below assigns it before it is written: the success path
        // writes it with status 200 and returns, the others fall through to the 500 tail.
        String resultText = null;
        // process the document only if it belongs to one of the known types
        if (l.a().g(documentType)) {
            // Covers both branches: the authentication branch needs only the request part, the
            // other reads the body, runs the crypto object, stores a session entry and starts a
            // worker. The type test calls equals on k.aZ.a(), so it needs no null check on
            // documentType. A ServletException from request.getPart inside readDocument is not
            // among the caught types and leaves doPost to the container unchanged.
            try {
                /**
                 * При получении пакета и отправке его на ядро генерируем UUID сессии, он используется для связи
                 * запроса и полученного на него ответа.
                 */
                String sessionId = es.zensavia.transport.util.c.a();
                // Check if the document type is an authentication info
                if (k.aZ.a().equals(documentType)) {
                    // process the authentication info
                    resultText = authenticate(request);
                    // authenticate catches every Exception itself, so this branch reaches the 200
                    // answer even when the authentication document is unreadable; the failure
                    // shows only in the state inside resultText.
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), resultText);
                } else { // process another document
                    // read the document binary data
                    byte[] requestBytes = readDocument(request);
                    // e_2.a and the j.a().f().b call run after the part is read and before the
                    // crypto step, the same order doPut keeps around upload.
                    e_2.a(documentType);

                    // log a debug message if required
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    j.a().f().b(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));

                    // log a debug message if required
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    // create a cipher instance
                    ru.centerinform.crypto.c cipher = ru.centerinform.crypto.c.a();
                    // log a debug message if required
                    if (LOGGER.isDebugEnabled()) {
                        // The body is decoded into a String with a charset named by h only when
                        // debug logging is on, which spares that copy otherwise; an unknown
                        // charset name raises UnsupportedEncodingException, which lands in the
                        // GeneralSecurityException branch and gives a 500 answer.
                        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType, sessionId,
                                new String(requestBytes, ServerDocumentServlet$ServerDocumentServlet$2.h("")));
                    }
                    // process the original document
                    ru.centerinform.crypto.g result = cipher.a(requestBytes);
                    // cipher.a takes the raw body bytes; its result yields the bytes that go back
                    // to the client, encoded by c.b, and the bytes in encryptedKey, which go only
                    // into the session entry.
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    byte[] encryptedDocument = result.a();
                    byte[] encryptedKey = result.b();
                    // log a debug message if required
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    // convert the array of bytes to a string
                    String requestText = es.zensavia.transport.util.c.b(encryptedDocument);
                    // log a debug message if required
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                            documentType, sessionId, 18);
                    // add a new session to the storage
                    d ticket =
                            sessions.a(requestBytes, sessionId, documentType,
                                    encryptedKey, 18);
                    // log a debug message if required
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                            documentType, sessionId, 18);
                    // generate result text
                    resultText = es.zensavia.transport.util.c.a(requestText, sessionId, false);
                    // log a debug message if required
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), resultText);
                    // The value from ticket.b() is what transferDocument receives as itemId and,
                    // after a failure, hands to saveResult as its timestamp argument, which
                    // saveResult passes to sessions.a(long); the session id travels as the name
                    // argument.
                    long timestamp = ticket.b();

                    // handle the document further in a separate thread
                    Thread worker = new Thread(() ->
                            transferDocument(documentType, requestBytes, timestamp, sessionId));
                    // The worker holds the same requestBytes array that was stored in the session
                    // entry; nothing here waits for it, so the 200 answer below goes out while the
                    // worker may still be running.
                    worker.start();
                }
                // prepare and send the successful response
                response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                // Reached by both branches; after the write, the return keeps the 500 tail below
                // from also running.
                response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                response.setStatus(HttpServletResponse.SC_OK);
                PrintWriter writer = response.getWriter();
                writer.write(resultText);
                // don't process the remaining code
                return;
            } catch (ParserConfigurationException | TransformerException e) { // catch exceptions
                // log an error with a known type
                LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                /**
                 * Отправляем клиенту сообщение об ошибке, уведомляем его, что пакет не был отправлен на ядро, сразу
                 * идет передача клиенту ответа об ошибке c UUID от принятого сообщения от клиента.
                 */
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                // log an error with a known type
                LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (IllegalArgumentException e) {
                // log an error with a known type
                LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (IllegalStateException e) {
                // log an error with a known type
                LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            } catch (IOException | RuntimeException e) {
                // log an error with a known type
                LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                // generate an error text
                resultText = es.zensavia.transport.util.c.a(e.getMessage());
            }
        } else { // the document type is unknown
            // log an error with a known type
            LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentType);
            // generate an error text
            resultText = es.zensavia.transport.util.c.a(
                    new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")).append(documentType).toString());
        }
        // log a debug message if required
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // configure the error response suggesting a failure
        response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // The 500 tail is reached from the unknown-type branch and from every caught exception;
        // unlike doPut, the text comes from e.getMessage() directly, so an exception without a
        // message passes null to c.a.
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
    private void saveResult(long timestamp, String resultSessionId, String resultState, String data) {
        // generate an XML document
        String resultXml = es.zensavia.transport.util.c.a(resultSessionId, resultState, data);
        // Runs on a worker thread after a failed transfer. Callers pass the worker's itemId as
        // timestamp, its name as resultSessionId and the document type as resultState; for a
        // doPost upload these are ticket.b(), the session id and the checked type. The result is
        // stored under resultSessionId before the entry keyed by timestamp is removed, so a
        // failure while storing leaves that entry in place and propagates out of the worker's
        // catch block.
        byte[] resultBytes = resultXml.getBytes(StandardCharsets.UTF_8);

        // log a debug message if required
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // save the binary data as a server document for the client
        documents.a(resultSessionId, ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                k.aM.a(), resultBytes);
        // log a debug message if required
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
        // remove the request information from the session storage
        sessions.a(timestamp);
        // log a debug message if required
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    }

    /**
     * Извлечение информации об аутентификации клиента, проверка клиента.
     */
    @SneakyThrows
    private static String authenticate(HttpServletRequest request) {
        // initialize the authentication parameters values
        String resultData = "";
        // acceptedState is chosen only when the certificate strategy runs and its check passes;
        // every other outcome takes its state from a separate n call.
        String acceptedState = ClientDocumentServlet$ClientDocumentServlet$2.n("");
        // Stays the empty list unless the certificate strategy runs to the end of its collection,
        // so a failure before that point and the other strategy both report no certificates.
        List<String> resultCertificates = Collections.emptyList();
        String resultState;

        // Any Exception inside, such as a missing part (getPart returns null, so getInputStream
        // fails), a parse error or a rejection by checker.a, switches the state to the failure
        // text while resultData and resultCertificates keep the values they had at that moment;
        // @SneakyThrows matters only for throwables this catch does not take.
        try {
            // A DocumentBuilder comes from util.k.a on each call; the part's stream is closed by
            // try-with-resources as soon as parsing ends, before the checker runs.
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
            LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), authDocument);
            // create a checker instance
            n checker = new n();
            // check the logical structure
            checker.a(authDocument);
            // resultData is set only after checker.a has passed, so a rejected document reports
            // the initial resultData together with the failure state.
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
                // Strategies other than e.d skip the certificate comparison and take a state from
                // n. With e.d, the state is acceptedState only when at least one element was found
                // and configuration.b accepted each text: two elements with one rejected give a
                // list of one and the other state; no elements give an empty list yet still the
                // other state, because the length test fails.
                resultState = ClientDocumentServlet$ClientDocumentServlet$2.n("");
            }
        } catch (Exception e) {
            // set the result state to reflect the failure
            resultState = ClientDocumentServlet$ClientDocumentServlet$2.n("");
        }
        // generate and return the result text
        return es.zensavia.transport.util.c.a(resultData, resultState, resultCertificates);
    }

  /**
   * Reads the whole named part into one in-memory array, unlike doPut, which streams the body to a
   * file; the part's stream is closed when the try block ends. A null part from getPart makes
   * getInputStream throw NullPointerException, which doPost maps to a 500 answer.
   */
  private static byte[] readDocument(final HttpServletRequest request)
      throws IOException, ServletException {
    final Part part = request.getPart(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    try (final InputStream is = part.getInputStream()) {
      return IOUtils.toByteArray(is);
    }

  }

  /**
   * Borra el documento indicado en la ruta y notifica su eliminación a
   * través del transporte.
   * 
   */
  @Override
  protected void doDelete(final HttpServletRequest request,
      final HttpServletResponse response) throws ServletException, IOException {
    // Three path forms are recognised by the site$61, site$62 and site$64 tests, tried in that
    // order, so a path passing an earlier test never reaches a later one; a blank path, or one
    // passing no test, ends with a logged warning and a ServletException.
    final String pathInfo = request.getPathInfo();
    if (StringUtils.isBlank(pathInfo)) {
      LOGGER.warn(site$59(site$60(new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
          pathInfo)));
      throw new ServletException(
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    }

    // registrar is final and assigned in each branch that carries on, so the state switch and the
    // final removal always have it; doc stays null only until a branch finds an entry, and each
    // branch returns when it does not.
    final g registrar;
    es.zensavia.transport.h.e doc = null;
    if (site$61(pathInfo, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      // First form: the text after the last separator is a string id for registrar.b, called with
      // an empty Integer array as its variable arguments.
      final String id = StringUtils.substringAfterLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);

      registrar = j.a().d();
      doc = registrar.b(id, new Integer[0]);
      // A missing entry is only logged; the method returns without writing a body or setting a
      // status, so the client gets the default 200 status with no body.
      if (doc == null) {
        LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
        return;
      }

    } else if (site$62(pathInfo, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {

      // Second form: the last segment is turned into a Long by site$63 and looked up through
      // registrar.c; an exception from site$63 leaves doDelete directly, since nothing around it
      // catches.
      final String path = StringUtils.substringAfterLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      final Long id = site$63(path);
      LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
      registrar = j.a().d();
      doc = registrar.c(id);
      if (doc == null) {
        LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
        return;
      }

    } else if (site$64(pathInfo, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      // Third form, for a path ending in F, separator, N: N becomes the Long id and F, the segment
      // before it, must equal the full id stored on the entry. With N = 42 and F = X, entry 42
      // must report X from doc.e().
      final Long id = site$67(StringUtils.substringAfterLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h("")));
      final String path = StringUtils.substringBeforeLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      final String fullId = StringUtils.substringAfterLast(path,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), fullId, id);
      registrar = j.a().d();
      doc = registrar.c(id);
      if (doc == null) {
        LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
        return;
      }
      final String fullIdFromRegistrar = doc.e();
      // A mismatch is reported as a ServletException naming both ids, so an entry is never removed
      // through a path that carries another entry's full id.
      if (!site$68(fullId, fullIdFromRegistrar)) {
        throw new ServletException(
            site$69(site$70(site$71(site$72(new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
                fullIdFromRegistrar),
                ServerDocumentServlet$ServerDocumentServlet$2.h("")),
                fullId)));
      }
    } else {
      // A non-blank path that passes none of the three tests is rejected like a blank one, with a
      // warning naming the path.
      LOGGER.warn(site$65(site$66(new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
          pathInfo)));
      throw new ServletException(
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    }

    // States 0, 8, 14 and 18 are first logged as warnings, and a true result from site$73 against
    // doc.e() then ends the request without removal; 1000, 1001 and 1008 always end it without
    // removal; any other state goes on. doGet hides the same three high values from its list.
    switch (doc.c()) {
      case 0:
      case 8:
      case 14:
      case 18: {
        LOGGER.warn(ServerDocumentServlet$ServerDocumentServlet$2.h(""), doc);
        if (site$73(
            ServerDocumentServlet$ServerDocumentServlet$2.h(""), doc.e())) {
          LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
          return;
        }
        break;
      }
      case 1000:
      case 1001:
      case 1008:
        LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), doc);
        return;

      default:
        break;
    }

    // Transport notice, run only when the configured strategy is not e.d, the value that makes
    // authenticate compare certificates. Every throwable here, including IllegalArgumentException
    // from k.valueOf for a name that is not a constant of k, is logged, passed to c.a and
    // swallowed, so the removal at the end still happens.
    try {
      final es.zensavia.transport.a.b config = es.zensavia.transport.a.b.a();
      if (config.f() != e.d) {
        final m transport = j.a().g();
        // The entry's full id, through site$74, must match the name of a constant of k exactly;
        // only aT and aW send a notice, any other constant skips it.
        switch (k.valueOf(site$74(doc.e()))) {
          case aT: {
            // aT: the message found for doc.d() supplies a value for the configuration's b method
            // and a key that is passed to transport.b.
            final f message = transport.a(doc.d());
            es.zensavia.transport.a.b.a().b(message.b());
            final String pk = message.a();
            transport.b(pk);

            break;
          }
          case aW: {

            // aW: the blob entry is found by a Long id when site$75 accepts the path, and
            // otherwise by the last path segment as a string, mirroring the first two path forms
            // above.
            final d blob;
            if (site$75(pathInfo,
                ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
              final Long blobId = site$76(StringUtils.substringAfterLast(pathInfo,
                  ServerDocumentServlet$ServerDocumentServlet$2.h("")));
              blob = registrar.a(blobId);
            } else {
              final String path = StringUtils.substringAfterLast(pathInfo,
                  ServerDocumentServlet$ServerDocumentServlet$2.h(""));
              blob = registrar.a(path, new Integer[0]);
            }
            try {
              // The blob's bytes are parsed as a dom4j document; selectSingleNode returns null
              // when nothing matches, and the resulting NullPointerException is not a
              // DocumentException, so it lands in the outer catch instead of this inner one.
              final org.dom4j.Document blobDoc = es.zensavia.transport.util.k.a(blob.i());
              final String filepartPk = blobDoc
                  .selectSingleNode(ServerDocumentServlet$ServerDocumentServlet$2.h("")).getText();
              final f message = transport.a(filepartPk, k.aT.a());
              // The message found with k.aT.a() is passed with 256 to transport.a; only when its
              // d() reports 512 is a second message looked up with k.aW.a() and its key passed to
              // transport.b.
              transport.a(message.a(), 256);
              if (message.d() == 512) {
                final f m = transport.a(filepartPk, k.aW.a());
                final String pk = m.a();
                transport.b(pk);
              }

            } catch (final DocumentException de) {
              // A parse failure is logged and passed to c.a, and the switch then ends normally, so
              // the removal still follows.
              LOGGER.warn(ServerDocumentServlet$ServerDocumentServlet$2.h(""), de);
              es.zensavia.transport.a.c.a(de);

            }
            break;
          }
          default:
            break;

        }

      }
    } catch (final Throwable ex) {
      LOGGER.warn(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
      es.zensavia.transport.a.c.a(ex);

    }
    // Removal by doc.b() runs whenever the method gets this far: after a notice, after a failed
    // notice, or when the strategy is e.d and no notice is sent.
    registrar.a(doc.b());
  }

  /**
   * Devuelve el listado de documentos registrados indexado por su URI.
   * 
   */
  @Override
  protected void doGet(final HttpServletRequest request,
      final HttpServletResponse response) throws ServletException, IOException {
    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    final String path = request.getPathInfo();
    // Fetches the store again and takes every entry through d with no filter arguments; the
    // optional site$77 and site$78 steps act on this list before the loop reads it.
    final g registrar = j.a().d();
    final List<es.zensavia.transport.h.e> docs = registrar.d(new Integer[0]);

    // The two suffix tests are independent, so a path can pass both and have site$77 and then
    // site$78 applied to the same list, each with an instance of an inner class that receives this
    // servlet.
    if (StringUtils.endsWith(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      site$77(docs, new ClientDocumentServlet$1(this));
    }

    if (StringUtils.endsWith(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      site$78(docs, new ClientDocumentServlet$2(this));
    }

    // LinkedHashMap keeps the URIs in list order; if two entries produce the same URI, the later
    // one replaces the values while the key keeps its first position.
    final Map<String, Map<String, String>> documentsAsMap = new LinkedHashMap<>();
    final String serverName = request.getServerName();
    // The port is turned into text by site$79 so it can sit with the host and mapid in the Object
    // array given to site$84.
    final String serverPort = site$79(request.getServerPort());

    // Entries in states 1000, 1008 and 1001 are left out, the same three states doDelete refuses
    // to remove.
    for (final es.zensavia.transport.h.e entry : docs)
      if ((entry.c() != 1000) &&
          (entry.c() != 1008) &&
          (entry.c() != 1001)) {
        final String documentName = entry.d();
        final String fullId = entry.e();
        final long version = entry.b();
        // mapid joins three parts: site$83 appends fullId to a new builder, site$82 a separator
        // from h, site$81 the long version, and site$80 makes the String. For fullId X and version
        // 7 the result is X, the separator, then 7.
        final String mapid = site$80(site$81(site$82(site$83(new StringBuilder(),
                fullId), ServerDocumentServlet$ServerDocumentServlet$2.h("")), version));

        // The URI comes from site$84, given a text from h and an array of host, port and mapid;
        // the request's own server name and port are used, so the URIs follow how the client
        // reached the server.
        final String uri = site$84(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
            new Object[] { serverName, serverPort,
                mapid });
        // An entry without a name gets an empty values map; the state is added only when a name is
        // present and the path also ends with the state suffix, so a nameless entry never shows
        // its state.
        final Map<String, String> values = new HashMap<>();
        if (!StringUtils.isBlank(documentName)) {
          values.put(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentName);
          if (StringUtils.endsWith(path, ServerDocumentServlet$ServerDocumentServlet$2.h("")))
            values.put(ServerDocumentServlet$ServerDocumentServlet$2.h(""), site$85(entry.c()));
        }

        documentsAsMap.put(uri, values);
      }

    try {
      // c.a renders the whole map with true as its second argument; site$86 receives the response
      // before the writer is fetched, and site$87 and site$88 then act on the writer, the first
      // with the rendered output.
      final String output = es.zensavia.transport.util.c.a(documentsAsMap, true);
      site$86(response);
      final PrintWriter out = response.getWriter();
      site$87(out, output);
      site$88(out);
    } catch (ParserConfigurationException
        | TransformerException ex) {
      // Only rendering failures are answered here, with status 500 and a text from h; an
      // IOException from the writer leaves doGet as declared.
      LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      final PrintWriter out = response.getWriter();
      site$89(out, ServerDocumentServlet$ServerDocumentServlet$2.h(""));

    }

  }

  /**
   *
   * Uploads the image from a servlet request.
   *
   * @param request is the servlet request.
   * @param fileName is the name of the target file.
   */
  private static void upload(final HttpServletRequest request, final String fileName) throws IOException {
    // Parses the raw body as UTF-8 lines through request.getInputStream rather than through the
    // container's part API, so it works on the bodies service sends straight to doPut. Every
    // throwable, including the IllegalArgumentException and IllegalStateException raised below,
    // leaves through rethrow unchanged.
    try {
      site$90();
      site$91();
      // The settings are read on every upload; the value behind sec is read with true as the
      // second argument to settings.a, and reqName is the value the first pattern match must agree
      // with.
      var settings = es.zensavia.transport.b.a.b();
      final boolean sec = settings.a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), true);
      final String reqName = settings.getString(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      // The Pattern from site$93 and the Matcher site$92 builds from it are created once per
      // upload; site$104 later applies the matcher to each copied line until one matches.
      final Pattern pattern = site$93(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      var matcher = site$92(pattern, "");
      final String contentType = request.getContentType();

      // bound is the content type after a text from n, and marker is bound followed by a suffix
      // from n; a null content type gives a null bound.
      final String bound = StringUtils.substringAfter(contentType, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      final String marker = site$94(site$95(site$96(new StringBuilder(), bound), ClientDocumentServlet$ClientDocumentServlet$2.n("")));
      // The target passes the same folder check as every other temporary file, so a fileName that
      // leaves the folder fails before any byte is read.
      final File file = tempFile(fileName);
      // Five flags carry the scan state across lines: inside once a line passes the bound test,
      // nameFound once the field header line is seen inside, contentFound once a later line passes
      // site$117, nameVerified once the pattern matched the expected name, finished only on the
      // marker line. None is ever reset.
      boolean inside = false;
      boolean finished = false;
      boolean nameFound = false;
      boolean contentFound = false;
      boolean nameVerified = false;
      final var fromStream = request.getInputStream();
      final var fromReader = new InputStreamReader(fromStream, StandardCharsets.UTF_8);
      final var toReader = new BufferedReader(fromReader);
      // Resources close in reverse order, so toWriter is closed first, pushing its buffered text
      // into toStream before the file stream closes.
      try (final var toStream = new FileOutputStream(file);
           final var toWriter = new OutputStreamWriter(toStream, StandardCharsets.UTF_8)) {

        String line;
        // Each pass reads one line through site$97 until it returns null. The order inside
        // matters: the marker test runs first, then copying, then the state updates, so the line
        // that sets contentFound is not copied and copying starts with the line after it.
        while ((line = site$97(toReader)) != null) {
          // the very final
          if (site$98(line, marker)) {
            finished = true;
            break;
          }

          // copy the content and check the file name
          if (contentFound && !site$99(line, "")) {
            // Each copied line is written, followed by the text from site$102.
            site$100(toWriter, line);
            site$101(toWriter, site$102());

            // reject the marked line unless the setting allows it
            if (!sec) {
              if (site$103(line, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                throw new IllegalStateException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
              }
            }

            // Only the first matching line is checked: group 1 of the match, passed through
            // site$107 and site$106, must pass site$108 against reqName, otherwise
            // IllegalArgumentException names both values. Lines that do not match are still copied
            // and simply leave nameVerified false.
            if (!nameVerified) {
              site$104(matcher, line);
              if (site$105(matcher)) {
                final var group1 = site$106(site$107(matcher, 1));
                if (StringUtils.isBlank(line) || !site$108(group1, reqName)) {
                  throw new IllegalArgumentException(site$109(site$110(site$111(site$112(site$113(new StringBuilder(ClientDocumentServlet$ClientDocumentServlet$2.n("")), group1), ClientDocumentServlet$ClientDocumentServlet$2.n("")), reqName), ClientDocumentServlet$ClientDocumentServlet$2.n(""))));
                }
                nameVerified = true;
              }
            }
          }
          if (site$114(line, bound)) {
            inside = true;
          }


          // reading the file already
          if (inside) {

            // the field name found
            if (site$115(line, ClientDocumentServlet$ClientDocumentServlet$2.n("")) && site$116(line, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
              // nameFound needs both site$115 and site$116 to pass on the same line, and is set
              // only while inside is true.
              nameFound = true;
              LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), line);
            }

            // next line after we are interested at...
            if (nameFound && site$117(line, "")) {
              // contentFound follows nameFound on a line passing site$117; the copy step runs from
              // the next line onward.
              contentFound = true;
            }

          }
        }

      }

      // The post-checks run in a fixed order: a body without the bound or marker lines fails
      // first, then one without the field header or content, then one whose name never matched. A
      // body whose field never reached a matching line ends in IllegalArgumentException, which
      // doPut logs in its IllegalArgumentException branch.
      if (!inside || !finished) {
        throw new IllegalStateException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      }

      if (!nameFound || !contentFound) {
        throw new IllegalStateException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      }

      if (!nameVerified) {
        throw new IllegalArgumentException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      }
    } catch (Throwable undeclared) {
      // rethrow passes every throwable on unchanged, so callers can see more than the declared
      // IOException.
      throw rethrow(undeclared);
    }
  }

  /**
   *
   * @param fileName is the name of the image file.
   * @return returns the file holding the image data.
   * @throws IOException can be raised while working the file.
   */
  private static File tempFile(final String fileName) throws IOException {
    // Picks the folder from configuration: when config.b accepts the first key, that key's value
    // is the folder; otherwise the folder is a child, named by n, of the folder read for the other
    // key.
    var config = es.zensavia.transport.b.a.b();
    File tempRoot;
    if (config.b(ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
      tempRoot = new File(config.a(ClientDocumentServlet$ClientDocumentServlet$2.n("")));
    } else {
      tempRoot = new File(config.getString(ClientDocumentServlet$ClientDocumentServlet$2.n("")), ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    }
    // Canonical paths resolve . and .. parts and symbolic links, and Path.startsWith compares
    // whole name elements. With folder /tmp/up, the name ../other resolves to /tmp/other and is
    // rejected; . resolves to the folder itself and is rejected; sub/name stays inside and is
    // accepted; ../upload gives /tmp/upload, which does not count as inside /tmp/up. Either
    // getCanonicalFile call can throw the declared IOException.
    final File target = new File(tempRoot, fileName);
    final java.nio.file.Path rootPath = tempRoot.getCanonicalFile().toPath();
    final java.nio.file.Path targetPath = target.getCanonicalFile().toPath();
    if (!targetPath.startsWith(rootPath) || targetPath.equals(rootPath)) {
      throw new IllegalArgumentException("Namespace does not denote a file inside the temporary folder: " + fileName);
    }
    // The returned file is the one joined from folder and name, not its canonical form.
    return target;
  }

  /**
   *
   * @param file to be stored, deleted afterwards
   * @param type is the document type
   * @param itemId is the id of the item whose state gets reported
   * @param name is the name of the item
   */
  private void transferFile(final File file, final String type, final long itemId, final String name) {
    // Runs on the thread doPut creates, after the client already has its answer, so its outcome
    // reaches the client only through store updates and saveResult. itemId is the value sessions.a
    // returned in doPut, and name is fileName.
    try {
      LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));

      // checker.a checks the stored file against the type first; a rejection here skips both the
      // online push and storing and goes straight to saveResult.
      n checker = new n();
      checker.a(file, type);

      // check if the image should be online
      boolean shouldBeOnline = es.zensavia.transport.b.a.b().a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), true);

      // if the input file should online too
      if (shouldBeOnline && es.zensavia.transport.online.b.a(type)) {

        // The online step needs both the setting and online.b.a for the type. State 14 is recorded
        // before the push; an IOException inside is only logged and the file is still stored,
        // while a push result whose a() is true becomes an IllegalStateException that this inner
        // catch does not take, so saveResult handles it.
        try {
          site$126();
          site$127();

          // update the item state
          sessions.a(itemId, 14);

          // push the file online
          es.zensavia.transport.online.b onlineFile = new es.zensavia.transport.online.b(file, type, name, b.a().h());
          es.zensavia.transport.online.a onlinePushResult = onlineFile.a();

          // handle the results
          if (onlinePushResult.a()) {
            throw new IllegalStateException(onlinePushResult.b());
          }
        } catch (IOException e) {
          LOGGER.warn(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
        }
      }

      // store the file
      es.zensavia.transport.a.c.a().b(file, name, type);

      // update the item state
      sessions.a(itemId, 0);

      // Reached only after storing and the state update to 0 have succeeded.
      LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    } catch (Throwable e) {
      // Any throwable, Errors included, is logged and turned into text by site$128 for saveResult,
      // which receives itemId as its timestamp and fileName as its session id.
      LOGGER.error(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
      saveResult(itemId, name, type, site$128(e));
    } finally {
      // The finally block passes the file to site$130 on success and failure alike, including when
      // saveResult itself throws.
      if (file != null) {
        site$130(file);
      }
    }
  }

  /**
   *
   * @param type is the document type
   * @param bytes are the image-data as continous block of bytes
   * @param itemId is the id of the item whose state gets reported
   * @param name is the name of the item
   */
  private void transferDocument(final String type, final byte[] bytes, final long itemId, final String name) {
    // checkedType starts as the request type so that saveResult still has a type to report if
    // checker.a fails before replacing it.
    String checkedType = type;
    try {
      LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));

      // create the image from the bytes
      n checker = new n();
      // checker.a returns the type used from here on; the online test, the push and storing all
      // use it, while the k.m test below compares the original type.
      checkedType = checker.a(bytes, type);

      // check if they match the request and in case report it
      if (site$132(k.m.a(), type)) {
        // Only for the type k.m does the store learn the checked type; for other types the entry
        // keeps the type doPost stored with it.
        sessions.a(itemId, checkedType);
      }

      // check if the image should be stored online
      boolean shouldBeOnline = es.zensavia.transport.b.a.b().a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), true);

      // Unlike transferFile, an IOException in the online push is not caught separately, so it
      // goes to saveResult and the bytes are not stored; state 14 is recorded just before the
      // push.
      if (shouldBeOnline && es.zensavia.transport.online.b.a(checkedType)) {
        // update the item state
        sessions.a(itemId, 14);

        // push the bytes online
        es.zensavia.transport.online.b onlineFile = new es.zensavia.transport.online.b(bytes, checkedType, name, b.a().h());

        // handle the results
        es.zensavia.transport.online.a onlinePushResult = onlineFile.a();
        if (onlinePushResult.a()) {
          throw new IllegalStateException(onlinePushResult.b());
        }
      }

      // store the bytes
      es.zensavia.transport.a.c.a().a(bytes, name, checkedType);

      // update the item state
      sessions.a(itemId, 0);

      LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    } catch (Throwable e) {
      // Errors from any step, including a failed state update, reach saveResult with the current
      // checkedType and the text from site$133; there is no file to release, as the bytes exist
      // only in memory.
      LOGGER.error(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
      saveResult(itemId, name, checkedType, site$133(e));
    }
  }

  /**
   * Bootstrap for the call sites below: decodes the target class, member name and
   * descriptor from the data with a key taken from the first eight key chars, then
   * binds a static (tag 0xB8) or virtual method handle of the requested type.
   */
  private static Object bootstrap(final Object lookup, final Object key, final Object type, final Object data) {
    // handle is assigned only on the success path; the catch below always throws, so the return
    // never sees it unassigned.
    MethodHandle handle;
    try {
      // The four accumulators start at zero on every call, so the same key and data always give
      // the same result.
      int s0 = 0;
      int s1 = 0;
      int s2 = 0;
      int s3 = 0;
      int[] k = new int[4];
      char[] keyChars;
      try {
        keyChars = (char[]) key;
      } catch (Exception e) {
        keyChars = ((String) key).toCharArray();
      }
      // Each int holds two key chars, the higher-indexed one in the upper 16 bits: chars 0x41 and
      // 0x42 at positions 0 and 1 give k[0] = 0x00420041. A key shorter than eight chars throws
      // ArrayIndexOutOfBoundsException, which the outer catch turns into BootstrapMethodError.
      k[0] = keyChars[1] << 16 | keyChars[0];
      k[1] = keyChars[3] << 16 | keyChars[2];
      k[2] = keyChars[5] << 16 | keyChars[4];
      k[3] = keyChars[7] << 16 | keyChars[6];
      char[] d;
      // The cast to char[] is tried first and a failing cast falls back to toCharArray. A char[]
      // argument is transformed in place, so the caller's array is overwritten; a String is first
      // copied by toCharArray.
      try {
        d = (char[]) data;
      } catch (Exception e) {
        d = ((String) data).toCharArray();
      }
      int length = d.length;

      // The state is stirred before chars 0, 8, 16 and so on, so each block of eight chars uses
      // fresh values. Within a block, positions 0 and 4 use bits 16 to 31 of s0, 1 and 5 the low
      // bits of s1, 2 and 6 bits 16 to 31 of s2, 3 and 7 the low bits of s3. The char cast keeps
      // only the low 16 bits of each XOR, and int overflow in the sums wraps.
      for (int i = 0; i < length; i++) {
        if (i % 8 == 0) {
          // Each round adds to every accumulator a shifted mix of its partner plus k[j % 4] + j,
          // so the 48 rounds cycle through the four key ints 12 times.
          for (int j = 0; j <= 47; j++) {
            s1 += s0 + (s0 << 6 ^ s0 >> 8) + (k[j % 4] + j);
            s0 += s1 + (s1 << 6 ^ s1 >> 8) + (k[j % 4] + j);
            s3 += s2 + (s2 << 6 ^ s2 >> 8) + (k[j % 4] + j);
            s2 += s3 + (s3 << 6 ^ s3 >> 8) + (k[j % 4] + j);
          }
        }
        switch (i % 8) {
        case 0:
          d[i] = (char) (s0 >> 16 ^ d[i]);
          break;
        case 1:
          d[i] = (char) (s1 ^ d[i]);
          break;
        case 2:
          d[i] = (char) (s2 >> 16 ^ d[i]);
          break;
        case 3:
          d[i] = (char) (s3 ^ d[i]);
          break;
        case 4:
          d[i] = (char) (s0 >> 16 ^ d[i]);
          break;
        case 5:
          d[i] = (char) (s1 ^ d[i]);
          break;
        case 6:
          d[i] = (char) (s2 >> 16 ^ d[i]);
          break;
        case 7:
          d[i] = (char) (s3 ^ d[i]);
          break;
        default:
          break;
        }
      }
      // Layout of the result: d[0] is the kind tag, d[1] the length L of the class name starting
      // at index 2, d[L + 2] the length M of the member name starting at L + 3, and everything
      // from L + M + 3 the method descriptor. With L = 5 and M = 3, the class name is d[2..6],
      // d[7] holds 3, the name is d[8..10] and the descriptor starts at 11.
      Class<?> owner = Class.forName(new String(d, 2, d[1]));
      MethodHandle found;
      switch (d[0]) {
        case '\u00b8':
          // The descriptor is resolved with this class's loader, so its types must be visible
          // there; lookup is the calling site's MethodHandles.lookup(), whose access rules decide
          // which members can be found.
          found = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(d, d[1] + 3, d[d[1] + 2]), MethodType.fromMethodDescriptorString(new String(d, d[1] + d[d[1] + 2] + 3, d.length - (d[1] + d[d[1] + 2] + 3)), ClientDocumentServlet.class.getClassLoader()));
          break;
        default:
          found = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(d, d[1] + 3, d[d[1] + 2]), MethodType.fromMethodDescriptorString(new String(d, d[1] + d[d[1] + 2] + 3, d.length - (d[1] + d[d[1] + 2] + 3)), ClientDocumentServlet.class.getClassLoader()));
          break;
      }
      // asType adapts the found handle to the requested type, for example boxing an int result
      // into Integer, and throws WrongMethodTypeException when no such conversion exists.
      handle = found.asType((MethodType) type);
    } catch (Exception e) {
      // Every Exception, from a bad cast, an index outside d, a missing class or member, or a
      // failed asType, becomes a BootstrapMethodError without its cause; Linkage$.site lets that
      // Error pass, and the calling site$ method stores it in its cell.
      throw new BootstrapMethodError();
    }
    return new ConstantCallSite(handle);
  }

  /**
   * E is inferred as RuntimeException at each throw rethrow(...) use, so checked throwables pass
   * without being declared; the RuntimeException return type only lets callers write throw, since
   * the method never returns.
   */
  private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
    throw (E) e;
  }

  /**
   * Every site$ method follows this pattern. The cell is read; if empty, Linkage$.site runs the
   * method handle$0 finds with this class's lookup, a key, the requested type and data, and keep
   * stores the call site or the LinkageError. The stored target is then called with invokeExact,
   * so parameter types and the result cast must equal the requested type exactly, here two Objects
   * returning boolean as type$1 gives. Throwables from the target pass through Linkage$.pass
   * unchanged.
   */
  private static boolean site$0(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(0);
    if (ok == null) {
      try {
        // keep uses compareAndSet, so when two threads link the same cell at once both go on with
        // whichever entry was stored first.
        ok = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), ""), null);
      } catch (final LinkageError err) {
        // A LinkageError is cached like a success, so every later call to this site rethrows it
        // without another link attempt.
        ok = Linkage$.keep(0, null, err);
      }
    }
    try {
      return (boolean) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  /**
   * Finds the static method of this class once and caches its handle in cell 1; type$0, four
   * Objects returning Object, is the shape of bootstrap's own signature, which Linkage$.site
   * relies on when it spreads its four arguments.
   */
  private static MethodHandle handle$0() {
    Linkage$ ok = Linkage$.cells.get(1);
    if (ok == null) {
      try {
        ok = Linkage$.keep(1, MethodHandles.lookup().findStatic(ClientDocumentServlet.class, "", type$0()), null);
      } catch (final ReflectiveOperationException err) {
        // Reflective lookup failures become LinkageError subclasses through failure, so they can
        // be cached in the cell like any linkage error.
        ok = Linkage$.keep(1, null, Linkage$.failure(err));
      } catch (final LinkageError err) {
        ok = Linkage$.keep(1, null, err);
      }
    }
    return (MethodHandle) ok.get();
  }

  private static MethodType type$0() {
    Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
    return MethodType.methodType(Object.class, parameters);
  }

  /**
   * Shape of site$0's call, two Objects to boolean; doDelete's path tests, upload's line tests and
   * site$132 reuse it, each in its own cell.
   */
  private static MethodType type$1() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(boolean.class, parameters);
  }

  /**
   * No-argument, no-result sites such as this one use type$2 and call invokeExact as a plain
   * statement, because a void target's result must not be used. Its cell is 2, one above the site
   * number, the numbering every site from site$1 on keeps.
   */
  private static void site$1() {
    Linkage$ ok = Linkage$.cells.get(2);
    if (ok == null) {
      try {
        ok = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(2, null, err);
      }
    }
    try {
      ((CallSite) ok.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$2() {
    Class<?>[] parameters = {};
    return MethodType.methodType(void.class, parameters);
  }

  private static void site$2() {
    Linkage$ ok = Linkage$.cells.get(3);
    if (ok == null) {
      try {
        ok = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(3, null, err);
      }
    }
    try {
      ((CallSite) ok.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  /**
   * Single Object to String sites share type$3; doPut uses this one to turn the assembled builder
   * into the IllegalStateException message for a rejected certificate.
   */
  private static String site$3(final Object a) {
    Linkage$ ok = Linkage$.cells.get(4);
    if (ok == null) {
      try {
        ok = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(4, null, err);
      }
    }
    try {
      return (String) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$3() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(String.class, parameters);
  }

  /**
   * type$4, two Objects to StringBuilder, serves every builder step in message and name assembly;
   * site$4 and site$5 have the same type but separate cells, so each is linked and cached on its
   * own.
   */
  private static StringBuilder site$4(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(5);
    if (ok == null) {
      try {
        ok = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(5, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$4() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(StringBuilder.class, parameters);
  }

  private static StringBuilder site$5(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(6);
    if (ok == null) {
      try {
        ok = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(6, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  /**
   * The int parameter stays primitive in type$5, so doPut's literal 16 reaches the target without
   * boxing.
   */
  private static String site$6(final Object a, final int b) {
    Linkage$ ok = Linkage$.cells.get(7);
    if (ok == null) {
      try {
        ok = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(7, null, err);
      }
    }
    try {
      return (String) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$5() {
    Class<?>[] parameters = {Object.class, int.class};
    return MethodType.methodType(String.class, parameters);
  }

  /**
   * Receives the certificate and returns the BigInteger that site$6 turns into text for the
   * exception message.
   */
  private static BigInteger site$7(final Object a) {
    Linkage$ ok = Linkage$.cells.get(8);
    if (ok == null) {
      try {
        ok = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(8, null, err);
      }
    }
    try {
      return (BigInteger) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$6() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(BigInteger.class, parameters);
  }

  /**
   * Finishes the second file name for tempFile: site$10 adds fileName to a new builder, site$9
   * adds the suffix from h, and this call makes the String.
   */
  private static String site$8(final Object a) {
    Linkage$ ok = Linkage$.cells.get(9);
    if (ok == null) {
      try {
        ok = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(9, null, err);
      }
    }
    try {
      return (String) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static StringBuilder site$9(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(10);
    if (ok == null) {
      try {
        ok = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(10, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static StringBuilder site$10(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(11);
    if (ok == null) {
      try {
        ok = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(11, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  /**
   * The int 18 goes in and an Integer comes out for the Object array of doPut's debug call;
   * site$20 does the same for the later debug line with its own cell.
   */
  private static Integer site$11(final int a) {
    Linkage$ ok = Linkage$.cells.get(12);
    if (ok == null) {
      try {
        ok = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(12, null, err);
      }
    }
    try {
      return (Integer) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$7() {
    Class<?>[] parameters = {int.class};
    return MethodType.methodType(Integer.class, parameters);
  }

    /**
     * One Object, no-result sites share type$8; site$12 to site$19 are the stream calls around
     * sessions.a in doPut, each with its own cell from 13 to 20.
     */
    private static void site$12(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(13,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$8() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    /**
     * Takes the pending error and the later failure in that order; type$9, two Objects and no
     * result, is shared with the writer calls site$25 and site$33.
     */
    private static void site$13(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(14,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$9() {
        Class<?>[] parameterTypes = {Object.class, Object.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void site$14(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(15,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(15, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$15(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(16,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$16(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(17,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$17(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(18,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$18(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(19,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(19, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$19(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(20,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(20, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$20(int argument) {
        Linkage$ linkage = Linkage$.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(21,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(21, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Receives the worker Thread; the lambda has already captured its values, so nothing after
     * this call can change what the worker sees.
     */
    private static void site$21(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(22,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$22, site$23 and site$24 receive a File and return a boolean that doPut discards;
     * type$10 is their shared shape, and site$130 in transferFile uses it as well.
     */
    private static boolean site$22(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(23,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(23, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$10() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static boolean site$23(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(24,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(24, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$24(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(25,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(25, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Writes the acknowledgement in doPut; throwables from the target, such as an IOException,
     * reach doPut's catch branches unchanged through Linkage$.pass.
     */
    private static void site$25(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(26,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$26 to site$30 each turn one caught exception into the text given to c.a, one call per
     * catch branch of doPut.
     */
    private static String site$26(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(27,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(27, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$27(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(28,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$28(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(29,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(29, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$29(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(30,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(30, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$30(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(31,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Makes the unknown-type message a String after site$32 appended the raw type.
     */
    private static String site$31(Object argument) {
        Linkage$ linkage = Linkage$.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(32,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(32, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

	/**
	 * Its cell is written 0x21, decimal 33, still one above the site number; the hex cell numbers
	 * from here through site$48 (0x31, decimal 49) follow the same rule.
	 */
	private static StringBuilder site$32(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x21);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x21, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x21, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	/**
	 * Writes doPut's error text after the 500 status and content settings were applied.
	 */
	private static void site$33(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x22);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x22, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x22, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static boolean site$34(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x23);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x23, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x23, null, err);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static Integer site$35(int value) {
		Linkage$ linked = Linkage$.cells.get(0x24);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x24, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x24, null, err);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static Integer site$36(int value) {
		Linkage$ linked = Linkage$.cells.get(0x25);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x25, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x25, null, err);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$37(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x26);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x26, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x26, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$38(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x27);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x27, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x27, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$39(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x28);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x28, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x28, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$40(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x29);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x29, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x29, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$41(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2a);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2a, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2a, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$42(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2b);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2b, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2b, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$43(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2c);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2c, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2c, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$44(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2d);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2d, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2d, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static StringBuilder site$45(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x2e);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2e, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2e, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$46(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x2f);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2f, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2f, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static Object site$47(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x30);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x30, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x30, null, err);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static MethodType type$11() {
		Class<?>[] parameters = { Object.class, Object.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static Document site$48(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x31);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x31, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$12(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x31, null, err);
			}
		}
		try {
			return (Document) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static MethodType type$12() {
		Class<?>[] parameters = { Object.class, Object.class };
		return MethodType.methodType(Document.class, parameters);
	}

    private static void site$49(Object first) {
        Linkage$ linkage = Linkage$.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(50,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(50, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$50(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(51,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(51, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$51(Object first) {
        Linkage$ linkage = Linkage$.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(52,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(52, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$52(Object first) {
        Linkage$ linkage = Linkage$.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(53,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Collector site$53() {
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(54,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(54, null, error);
            }
        }
        try {
            return (Collector) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$13() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Collector.class, parameters);
    }

    private static IntStream site$54(int lower, int upper) {
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(55,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$14(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(55, null, error);
            }
        }
        try {
            return (IntStream) ((CallSite) linkage.get()).getTarget().invokeExact(lower, upper);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$14() {
        Class<?>[] parameters = {int.class, int.class};
        return MethodType.methodType(IntStream.class, parameters);
    }

    private static void site$55(Object first) {
        Linkage$ linkage = Linkage$.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(56,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(56, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$56(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(57,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(57, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$57(Object first) {
        Linkage$ linkage = Linkage$.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(58,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(58, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$58(Object first) {
        Linkage$ linkage = Linkage$.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(59,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(59, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * doDelete builds its warning texts through site$59 and site$60 for a blank path and through
     * site$65 and site$66 for an unmatched one, each pair in its own cells.
     */
    private static String site$59(Object first) {
        Linkage$ linkage = Linkage$.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(60,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(60, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$60(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(61,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * doDelete's path-form tests site$61, site$62 and site$64 each take the path and a text from h
     * and return a boolean through type$1.
     */
    private static boolean site$61(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(62,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static boolean site$62(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(63, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * site$63, site$67 and site$76 share type$15 and turn a path segment into a boxed Long for the
     * registrar lookups in doDelete.
     */
    private static Long site$63(Object first) {
        Linkage$ linkage = Linkage$.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(64, null, error);
            }
        }
        try {
            return (Long) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$15() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Long.class, parameters);
    }

    private static boolean site$64(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$65(Object first) {
        Linkage$ linkage = Linkage$.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$66(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Long site$67(Object first) {
        Linkage$ linkage = Linkage$.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (Long) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Compares the path's full id with the stored one; a false result triggers the mismatch
     * ServletException, whose message site$69 to site$72 assemble.
     */
    private static boolean site$68(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$69(Object first) {
        Linkage$ linkage = Linkage$.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$70(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$71(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(72,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$72(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(73,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Decides, for the first state group, whether doDelete returns without removing; it receives a
     * text from h and the entry's full id.
     */
    private static boolean site$73(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(74,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Its result is the name given to k.valueOf; a throwable from it is caught by doDelete's
     * notice catch like any other in that block.
     */
    private static String site$74(Object first) {
        Linkage$ linkage = Linkage$.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(75,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static boolean site$75(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(76,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Long site$76(Object first) {
        Linkage$ linkage = Linkage$.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(77,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(77, null, error);
            }
        }
        try {
            return (Long) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Receives doGet's entry list and an inner-class instance; site$78 has the same shape and runs
     * after it when both suffix tests pass.
     */
    private static void site$77(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(78,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(78, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$78(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(79);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(79,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(79, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * type$16, int to String, also serves site$85, which turns an entry state into text for
     * doGet's values map.
     */
    private static String site$79(int first) {
        Linkage$ linkage = Linkage$.cells.get(80);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(80,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$16() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String site$80(Object first) {
        Linkage$ linkage = Linkage$.cells.get(81);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(81,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * type$17 keeps the version as a primitive long, so it reaches the target without boxing.
     */
    private static StringBuilder site$81(Object first, long second) {
        Linkage$ linkage = Linkage$.cells.get(82);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(82,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$17(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(82, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$17() {
        Class<?>[] parameters = {Object.class, long.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder site$82(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(83);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(83,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$83(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The Object array is passed as one argument of type Object[] rather than spread out, because
     * invokeExact must match type$18 exactly.
     */
    private static String site$84(Object first, Object[] arguments) {
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$18(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(first, arguments);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$18() {
        Class<?>[] parameters = {Object.class, Object[].class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String site$85(int value) {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$86 to site$88 handle the response and writer in doGet's success path; site$89 writes
     * the failure text in its catch branch.
     */
    private static void site$86(Object operand) {
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$87(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$88(Object operand) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$89(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$90 and site$91 run first in upload, with no arguments and in that order, before any
     * setting is read.
     */
    private static void site$90() {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$91() {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Returns the Matcher upload keeps for the whole scan; type$19 is used by this site alone.
     */
    private static Matcher site$92(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$19(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }
        try {
            return (Matcher) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$19() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(Matcher.class, parameters);
    }

    /**
     * Builds the Pattern from a text given by n; it is built again on every upload.
     */
    private static Pattern site$93(Object operand) {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$20(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }
        try {
            return (Pattern) ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$20() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Pattern.class, parameters);
    }

    /**
     * Yields the marker text from the builder that site$96 and site$95 filled with bound and the
     * suffix.
     */
    private static String site$94(Object operand) {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$95(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$96(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Supplies each line of the body from the BufferedReader; a null result ends upload's loop.
     */
    private static String site$97(Object operand) {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The marker test; site$98 to site$117 are the line tests, writes and matcher steps of
     * upload's scan, each in its own cell from 99 to 118.
     */
    private static boolean site$98(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$99(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$100(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$101(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * type$21 has no parameters and returns a String; upload writes its result after each copied
     * line.
     */
    private static String site$102() {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$21(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$21() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    private static boolean site$103(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$104(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Applied to the matcher after site$104; a true result lets upload read group 1 through
     * site$107 with the int 1.
     */
    private static boolean site$105(Object operand) {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$106(Object operand) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$107(Object first, int second) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Compares group 1 with reqName; the error message that site$109 to site$113 assemble names
     * both values.
     */
    private static boolean site$108(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(109, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$109(Object operand) {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(operand);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$110(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage$.keep(111,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(111, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$111(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(112, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$112(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(113, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$113(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(114, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$114(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(115, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$115(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(116, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$116(Object p0, Object p1) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(117, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$117(Object p0, Object p1) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(118, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$118(Object p0) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage$.keep(119,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(119, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$119(Object p0, Object p1) {
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage$.keep(120,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(120, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$120(Object p0) {
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage$.keep(121,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(121, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$121(Object p0) {
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage$.keep(122,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(122, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$122(Object p0) {
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try {
                linked = Linkage$.keep(123,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(123, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$123(Object p0, Object p1) {
        Linkage$ linked = Linkage$.cells.get(124);
        if (linked == null) {
            try {
                linked = Linkage$.keep(124,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(124, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$124(Object p0) {
        Linkage$ linked = Linkage$.cells.get(125);
        if (linked == null) {
            try {
                linked = Linkage$.keep(125,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(125, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$125(Object p0) {
        Linkage$ linked = Linkage$.cells.get(126);
        if (linked == null) {
            try {
                linked = Linkage$.keep(126,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(126, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$126 and site$127 run inside transferFile's online step before state 14 is recorded; an
     * IOException from either is only logged, like one from the push, while any other throwable
     * reaches saveResult.
     */
    private static void site$126() {
        Linkage$ linked = Linkage$.cells.get(127);
        if (linked == null) {
            try {
                linked = Linkage$.keep(127,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(127, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$127() {
        Linkage$ linked = Linkage$.cells.get(128);
        if (linked == null) {
            try {
                linked = Linkage$.keep(128,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(128, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Turns transferFile's caught throwable into the data text for saveResult; site$133 plays the
     * same part in transferDocument.
     */
    private static String site$128(Object p0) {
        Linkage$ linked = Linkage$.cells.get(129);
        if (linked == null) {
            try {
                linked = Linkage$.keep(129,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(129, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$129(Object p0) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try {
                linked = Linkage$.keep(130,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(130, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Receives transferFile's file in its finally block; the boolean result is discarded.
     */
    private static boolean site$130(Object p0) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage$.keep(131,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(131, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$131(Object p0) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage$.keep(132,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(132, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Receives k.m.a() and the original request type; only a true result sends the checked type to
     * the store.
     */
    private static boolean site$132(Object p0, Object p1) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage$.keep(133,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(133, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$133(Object p0) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage$.keep(134,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(134, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Lazily linked call-site cache: each cell keeps either the linked value or the linkage
     * error, which is then rethrown on every use.
     */
    private static final class Linkage$ {
        /**
         * One cell per link: 0 for site$0, 1 for the handle from handle$0, and N + 1 for site$N up
         * to site$133 in cell 134, so the length 135 must grow when a site is added, and two sites
         * must never share a cell. AtomicReferenceArray publishes each stored entry to request and
         * worker threads without locks.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(135);
        /**
         * An entry is meant to be read through get: when error is set it is thrown, otherwise
         * value is returned.
         */
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty cell, and the cell is read back afterwards, so a
         * caller that lost the race returns the winner's entry and drops its own.
         */
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            // Throwing the same stored error object on every use makes a failed link permanent for
            // the life of the class.
            if (error != null) throw error;
            return value;
        }

        /**
         * Invokes the bootstrap handle and checks that it returns a {@link CallSite} whose target
         * has the requested type; errors pass through, other throwables are wrapped.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            // arguments are spread into bootstrap's four parameters: lookup, key, the requested
            // MethodType at index 2, and data. The result must be a CallSite whose target type
            // equals that requested type; otherwise ClassCastException or WrongMethodTypeException
            // is raised and, not being an Error, wrapped in BootstrapMethodError. Errors,
            // including those from bootstrap itself, pass unchanged, and the site$ callers cache
            // any LinkageError among them.
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Invokes a dynamic-constant bootstrap and converts the result to the requested type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as it is. Otherwise the later tests
         * override the default IncompatibleClassChangeError: IllegalAccessException gives
         * IllegalAccessError, NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException
         * gives NoSuchFieldError. The cause is the exception's own cause, or the exception itself
         * when it has none, so a NoSuchMethodException without cause yields a NoSuchMethodError
         * caused by that exception.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) return (LinkageError) exception.getCause();
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * The same unchecked rethrow as the outer rethrow method: T is inferred as
         * RuntimeException at throw Linkage$.pass(...), so a checked throwable from a target
         * leaves the site$ method exactly as it was thrown.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
