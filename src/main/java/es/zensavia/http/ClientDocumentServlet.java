package es.zensavia.http;

import es.zensavia.transport.e_2;
import es.zensavia.transport.g;
import es.zensavia.transport.j;
import es.zensavia.transport.l;
import es.zensavia.transport.p;
import es.zensavia.transport.util.a;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

    private static final Logger a_2 = LoggerFactory.getLogger(ClientDocumentServlet.class);

    private g b_2 = j.a().d();

    private p c_2 = j.a().e();


    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Large uploads of the matching method are handed straight to doPut
        if (site$0(request.getMethod(), ClientDocumentServlet$ClientDocumentServlet$2.n(""))
                && request.getContentLength() > 10485760) {
            doPut(request, response);
            return;
        }
        super.service(request, response);
    }



    protected void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            String errorText;
            site$1();
            site$2();
            a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            String path = request.getPathInfo();
            String callerHost = StringUtils.substringAfter(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), callerHost);
            if (l.a().g(callerHost)) {
                try {
                    ru.centerinform.crypto.c crypto = ru.centerinform.crypto.c.a();
                    X509Certificate myCert = crypto.e();
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    if (!a.b(myCert)) {
                        throw new IllegalStateException(site$3(site$4(site$5(
                                new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
                                site$6(site$7(myCert), 16)),
                                ServerDocumentServlet$ServerDocumentServlet$2.h(""))));
                    }
                    final String fileName = es.zensavia.transport.util.c.a();
                    a(request, fileName);
                    e_2.a(callerHost);
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    j.a().f().b(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    File source = a(fileName);
                    File signed = a(site$8(site$9(site$10(new StringBuilder(), fileName),
                            ServerDocumentServlet$ServerDocumentServlet$2.h(""))));
                    byte[] signature;
                    try {
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        crypto = ru.centerinform.crypto.c.a();
                        if (a_2.isDebugEnabled()) {
                            a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), callerHost, fileName);
                        }
                        ru.centerinform.crypto.g signer = crypto.a(source, signed);
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        signature = signer.a();
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                                new Object[]{callerHost, fileName, site$11(18)});

                        FileInputStream signedStream = new FileInputStream(signed);
                        Throwable signedError = null;
                        long tran;
                        try {
                            try {
                                FileInputStream sourceStream = new FileInputStream(source);
                                Throwable sourceError = null;
                                try {
                                    try {
                                        tran = b_2.a(fileName, callerHost, 18, signedStream, sourceStream);
                                    } catch (Throwable ex) {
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
                        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
                                new Object[]{callerHost, fileName, site$20(18)});
                        // The source file is handed over to the background transfer
                        site$21(new Thread(() -> lambda$made$0(source, callerHost, tran, fileName)));
                    } catch (Throwable ex) {
                        site$22(source);
                        site$23(signed);
                        throw ex;
                    }
                    site$24(signed);
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), callerHost, fileName);
                    String encoded = es.zensavia.transport.util.c.b(signature);
                    String ack = es.zensavia.transport.util.c.a(encoded, fileName, false);
                    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ack);
                    response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    response.setStatus(HttpServletResponse.SC_OK);
                    site$25(response.getWriter(), ack);
                    return;
                } catch (ParserConfigurationException | TransformerException ex) {
                    a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$26(ex));
                } catch (GeneralSecurityException | UnsupportedEncodingException ex) {
                    a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$27(ex));
                } catch (IllegalArgumentException ex) {
                    a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$28(ex));
                } catch (IllegalStateException ex) {
                    a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$29(ex));
                } catch (IOException | RuntimeException ex) {
                    a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
                    errorText = es.zensavia.transport.util.c.a(site$30(ex));
                }
            } else {
                a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), callerHost);
                errorText = es.zensavia.transport.util.c.a(site$31(site$32(
                        new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")), callerHost)));
            }

            a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            response.setContentType(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            response.setCharacterEncoding(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            site$33(response.getWriter(), errorText);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }


}
