package es.zensavia.http;

import es.zensavia.transport.a.e;
import es.zensavia.transport.g;
import es.zensavia.transport.h.d;
import es.zensavia.transport.h.f;
import es.zensavia.transport.j;
import es.zensavia.transport.k;
import es.zensavia.transport.m;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

  /**
   * Log
   */
  private static final Logger a_2 = LoggerFactory
      .getLogger(ClientDocumentServlet.class);

  private static byte[] b(final HttpServletRequest request)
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
    final String pathInfo = request.getPathInfo();
    if (StringUtils.isBlank(pathInfo)) {
      a_2.warn(site$59(site$60(new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
          pathInfo)));
      throw new ServletException(
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    }

    final g registrar;
    es.zensavia.transport.h.e doc = null;
    if (site$61(pathInfo, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      final String id = StringUtils.substringAfterLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);

      registrar = j.a().d();
      doc = registrar.b(id, new Integer[0]);
      if (doc == null) {
        a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
        return;
      }

    } else if (site$62(pathInfo, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {

      final String path = StringUtils.substringAfterLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      final Long id = site$63(path);
      a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
      registrar = j.a().d();
      doc = registrar.c(id);
      if (doc == null) {
        a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
        return;
      }

    } else if (site$64(pathInfo, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      final Long id = site$67(StringUtils.substringAfterLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h("")));
      final String path = StringUtils.substringBeforeLast(pathInfo,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      final String fullId = StringUtils.substringAfterLast(path,
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
      a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), fullId, id);
      registrar = j.a().d();
      doc = registrar.c(id);
      if (doc == null) {
        a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), id);
        return;
      }
      final String fullIdFromRegistrar = doc.e();
      if (!site$68(fullId, fullIdFromRegistrar)) {
        throw new ServletException(
            site$69(site$70(site$71(site$72(new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
                fullIdFromRegistrar),
                ServerDocumentServlet$ServerDocumentServlet$2.h("")),
                fullId)));
      }
    } else {
      a_2.warn(site$65(site$66(new StringBuilder(ServerDocumentServlet$ServerDocumentServlet$2.h("")),
          pathInfo)));
      throw new ServletException(
          ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    }

    switch (doc.c()) {
      case 0:
      case 8:
      case 14:
      case 18: {
        a_2.warn(ServerDocumentServlet$ServerDocumentServlet$2.h(""), doc);
        if (site$73(
            ServerDocumentServlet$ServerDocumentServlet$2.h(""), doc.e())) {
          a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
          return;
        }
        break;
      }
      case 1000:
      case 1001:
      case 1008:
        a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), doc);
        return;

      default:
        break;
    }

    try {
      final es.zensavia.transport.a.b config = es.zensavia.transport.a.b.a();
      if (config.f() != e.d) {
        final m transport = j.a().g();
        switch (k.valueOf(site$74(doc.e()))) {
          case aT: {
            final f message = transport.a(doc.d());
            es.zensavia.transport.a.b.a().b(message.b());
            final String pk = message.a();
            transport.b(pk);

            break;
          }
          case aW: {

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
              final org.dom4j.Document blobDoc = es.zensavia.transport.util.k.a(blob.i());
              final String filepartPk = blobDoc
                  .selectSingleNode(ServerDocumentServlet$ServerDocumentServlet$2.h("")).getText();
              final f message = transport.a(filepartPk, k.aT.a());
              transport.a(message.a(), 256);
              if (message.d() == 512) {
                final f m = transport.a(filepartPk, k.aW.a());
                final String pk = m.a();
                transport.b(pk);
              }

            } catch (final DocumentException de) {
              a_2.warn(ServerDocumentServlet$ServerDocumentServlet$2.h(""), de);
              es.zensavia.transport.a.c.a();
              es.zensavia.transport.a.c.a(de);

            }
            break;
          }
          default:
            break;

        }

      }
    } catch (final Throwable ex) {
      a_2.warn(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
      es.zensavia.transport.a.c.a();
      es.zensavia.transport.a.c.a(ex);

    }
    registrar.a(doc.b());
  }

  /**
   * Devuelve el listado de documentos registrados indexado por su URI.
   * 
   */
  @Override
  protected void doGet(final HttpServletRequest request,
      final HttpServletResponse response) throws ServletException, IOException {
    a_2.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
    final String path = request.getPathInfo();
    final j application = j.a();
    final g registrar = application.d();
    final List<es.zensavia.transport.h.e> docs = registrar.d(new Integer[0]);

    if (StringUtils.endsWith(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      site$77(docs, new ClientDocumentServlet$1(this));
    }

    if (StringUtils.endsWith(path, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
      site$78(docs, new ClientDocumentServlet$2(this));
    }

    final Map<String, Map<String, String>> json = new LinkedHashMap<>();
    final String serverName = request.getServerName();
    final String serverPort = site$79(request.getServerPort());

    for (final es.zensavia.transport.h.e entry : docs)
      if ((entry.c() != 1000) &&
          (entry.c() != 1008) &&
          (entry.c() != 1001)) {
        final String documentName = entry.d();
        final String fullId = entry.e();
        final long version = entry.b();
        final String mapid = site$80(site$81(site$82(site$83(new StringBuilder(),
                fullId), ServerDocumentServlet$ServerDocumentServlet$2.h("")), version));

        final String uri = site$84(ServerDocumentServlet$ServerDocumentServlet$2.h(""),
            new Object[] { serverName, serverPort,
                mapid });
        final Map<String, String> values = new HashMap<>();
        if (!StringUtils.isBlank(documentName)) {
          values.put(ServerDocumentServlet$ServerDocumentServlet$2.h(""), documentName);
          if (StringUtils.endsWith(path, ServerDocumentServlet$ServerDocumentServlet$2.h("")))
            values.put(ServerDocumentServlet$ServerDocumentServlet$2.h(""), site$85(entry.c()));
        }

        json.put(uri, values);
      }

    try {
      final String jsonText = es.zensavia.transport.util.c.a(json, true);
      site$86(response);
      final PrintWriter out = response.getWriter();
      site$87(out, jsonText);
      site$88(out);
    } catch (ParserConfigurationException
        | TransformerException ex) {
      a_2.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), ex);
      response.setStatus(500);
      final PrintWriter out = response.getWriter();
      site$89(out, ServerDocumentServlet$ServerDocumentServlet$2.h(""));

    }

  }

}
