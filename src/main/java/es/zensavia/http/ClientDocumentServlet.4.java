package es.zensavia.http;
import es.zensavia.transport.e.b;
import es.zensavia.transport.g;
import es.zensavia.transport.j;
import es.zensavia.transport.k;
import es.zensavia.transport.n;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

  private static final Logger a_2 = LoggerFactory.getLogger(ClientDocumentServlet.class);

  private g b_2 = j.a().d();

  /**
   *
   * Uploads the image from a servlet request.
   *
   * @param request is the servlet request.
   * @param namespace is the name of the target file.
   */
  private static void a(final HttpServletRequest request, final String namespace) throws IOException {
    try {
      site$90();
      site$91();
      var settings = es.zensavia.transport.b.a.b();
      final boolean sec = settings.a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), true);
      final String reqName = settings.getString(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      final Pattern fro = site$93(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      var from = site$92(fro, "");
      final String contentType = request.getContentType();

      final String bound = StringUtils.substringAfter(contentType, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      final String marker = site$94(site$95(site$96(new StringBuilder(), bound), ClientDocumentServlet$ClientDocumentServlet$2.n("")));
      final File file = a(namespace);
      boolean inside = false;
      boolean finished = false;
      boolean nameFound = false;
      boolean contentFound = false;
      boolean nameVerified = false;
      final var fromStream = request.getInputStream();
      final var fromReader = new InputStreamReader(fromStream, StandardCharsets.UTF_8);
      final var toReader = new BufferedReader(fromReader);
      try (final var toStream = new FileOutputStream(file);
           final var toWriter = new OutputStreamWriter(toStream, StandardCharsets.UTF_8)) {

        String line;
        while ((line = site$97(toReader)) != null) {
          // the very final
          if (site$98(line, marker)) {
            finished = true;
            break;
          }

          // copy the content and check the file name
          if (contentFound && !site$99(line, "")) {
            site$100(toWriter, line);
            site$101(toWriter, site$102());

            // reject the marked line unless the setting allows it
            if (!sec) {
              if (site$103(line, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                throw new IllegalStateException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
              }
            }

            if (!nameVerified) {
              site$104(from, line);
              if (site$105(from)) {
                final var group1 = site$106(site$107(from, 1));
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
              nameFound = true;
              a_2.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), line);
            }

            // next line after we are interested at...
            if (nameFound && site$117(line, "")) {
              contentFound = true;
            }

          }
        }

      }

      if (!inside || !finished) {
        throw new IllegalStateException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      }

      if (!nameFound || !contentFound) {
        throw new IllegalStateException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      }

      if (!nameVerified) {
        throw new IllegalArgumentException(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   *
   * @param namespace is the namespace of the image.
   * @return returns the file holding the image data.
   * @throws IOException can be raised while working the file.
   */
  private static File a(final String namespace) throws IOException {
    var config = es.zensavia.transport.b.a.b();
    File tempRoot;
    if (config.b(ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
      tempRoot = new File(config.a(ClientDocumentServlet$ClientDocumentServlet$2.n("")));
    } else {
      tempRoot = new File(config.getString(ClientDocumentServlet$ClientDocumentServlet$2.n("")), ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    }
    final File target = new File(tempRoot, namespace);
    final java.nio.file.Path rootPath = tempRoot.getCanonicalFile().toPath();
    final java.nio.file.Path targetPath = target.getCanonicalFile().toPath();
    if (!targetPath.startsWith(rootPath) || targetPath.equals(rootPath)) {
      throw new IllegalArgumentException("Namespace does not denote a file inside the temporary folder: " + namespace);
    }
    return target;
  }

  /**
   *
   * @param file to be stored, deleted afterwards
   * @param shaSum that'll be its identification
   * @param itemId is the id of the item whose state gets reported
   * @param name is the name of the item
   */
  private void lambda$made$0(final File file, final String shaSum, final long itemId, final String name) {
    try {
      a_2.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));

      n image = new n();
      image.a(file, shaSum);

      // check if the image should be online
      boolean shouldBeOnline = es.zensavia.transport.b.a.b().a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), true);

      // if the input file should online too
      if (shouldBeOnline && es.zensavia.transport.online.b.a(shaSum)) {

        try {
          site$126();
          site$127();

          // update the item state
          b_2.a(itemId, 14);

          // push the file online
          es.zensavia.transport.online.b onlineFile = new es.zensavia.transport.online.b(file, shaSum, name, b.a().h());
          es.zensavia.transport.online.a onlinePushResult = onlineFile.a();

          // handle the results
          if (onlinePushResult.a()) {
            throw new IllegalStateException(onlinePushResult.b());
          }
        } catch (IOException e) {
          a_2.warn(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
        }
      }

      // store the file
      es.zensavia.transport.a.c.a().b(file, name, shaSum);

      // update the item state
      b_2.a(itemId, 0);

      a_2.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    } catch (Throwable e) {
      a_2.error(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
      a(itemId, name, shaSum, site$128(e));
    } finally {
      if (file != null) {
        site$130(file);
      }
    }
  }

  /**
   *
   * @param shaSum is the sha-sum of the image
   * @param bytes are the image-data as continous block of bytes
   * @param itemId is the id of the item whose state gets reported
   * @param name is the name of the item
   */
  private void lambda$made$3(final String shaSum, final byte[] bytes, final long itemId, final String name) {
    String shaSumFromBytes = shaSum;
    try {
      a_2.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));

      // create the image from the bytes
      n image = new n();
      shaSumFromBytes = image.a(bytes, shaSum);

      // check if they match the request and in case report it
      if (site$132(k.m.a(), shaSum)) {
        b_2.a(itemId, shaSumFromBytes);
      }

      // check if the image should be stored online
      boolean shouldBeOnline = es.zensavia.transport.b.a.b().a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), true);

      if (shouldBeOnline && es.zensavia.transport.online.b.a(shaSumFromBytes)) {
        // update the item state
        b_2.a(itemId, 14);

        // push the bytes online
        es.zensavia.transport.online.b onlineFile = new es.zensavia.transport.online.b(bytes, shaSumFromBytes, name, b.a().h());

        // handle the results
        es.zensavia.transport.online.a onlinePushResult = onlineFile.a();
        if (onlinePushResult.a()) {
          throw new IllegalStateException(onlinePushResult.b());
        }
      }

      // store the bytes
      es.zensavia.transport.a.c.a().a(bytes, name, shaSumFromBytes);

      // update the item state
      b_2.a(itemId, 0);

      a_2.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    } catch (Throwable e) {
      a_2.error(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
      a(itemId, name, shaSumFromBytes, site$133(e));
    }
  }

}
