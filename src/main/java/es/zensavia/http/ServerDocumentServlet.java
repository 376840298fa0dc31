/*
 * Serves documents over HTTP from one service() override for every method, picking a branch from
 * the request path through a chain of two-argument predicates. Each branch answers with an HTML
 * page, an XML listing, a document body or a 404, or only logs a warning. respondWithEntries
 * builds listings: it gathers objects of type m from the object returned by j.a().e(), may sort
 * them, and serializes them keyed by a formatted per-document path. respondWithDocument streams
 * single documents and, for GET, may build and publish a confirmation before calling a(c(), 2).
 * Many library calls go through private static wrappers that each link a CallSite once and store
 * it in their own slot of the shared Linkage.cells table, with xk as the bootstrap. A stored link
 * result or link failure is what every later request on any thread sees.
 */
package es.zensavia.http;

import es.zensavia.transport.b.a;
import es.zensavia.transport.h.m;
import es.zensavia.transport.i.e;
import es.zensavia.transport.j;
import es.zensavia.transport.k;
import es.zensavia.transport.l;
import es.zensavia.transport.p;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.centerinform.crypto.g;

/**
 * Holds no instance fields; the shared state is the static LOGGER and the static Linkage.cells
 * table, so concurrent requests on this one servlet instance share only those.
 */
public class ServerDocumentServlet extends HttpServlet {

    private final static Logger LOGGER = LoggerFactory.getLogger(ServerDocumentServlet.class);

    /**
     * Runs for every HTTP method; method is read here only to be handed to respondWithDocument,
     * which decides by it. Exceptions raised by linked targets leave through Linkage.pass
     * unchanged, so a checked exception can escape this method as is, and the closing debug log is
     * then skipped.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String pathInfo = request.getPathInfo();
        final String method = request.getMethod();

        // Pre-step that runs before path dispatch and never ends the request: when a.b().a(...)
        // with false as its second argument returns true and paramPresent holds for a request
        // parameter, new e().a() runs between two debug logs.
        if (a.b().a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), false)) {
            if (paramPresent(ClientDocumentServlet$ClientDocumentServlet$2.n(""), request.getParameter(ClientDocumentServlet$ClientDocumentServlet$2.n("")))) {
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                new e().a();
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
            }
        }

        // A null pathInfo, or one that isSkippedPath or isIgnoredPath accepts, bypasses the whole
        // chain and goes to the parameter-driven listing in the else branch below. Otherwise the
        // predicates are tried in the order written and only the first match is handled, so moving
        // a broader test earlier would hide the later ones.
        if ((pathInfo != null) && !isSkippedPath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n("")) && !isIgnoredPath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
            if (isConfigPath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                final p docServer = j.a().e();
                // The four Integers 0, 8, 2 and 12 go to d() as one array, the same values
                // respondWithEntries passes to a(...) for paged listings; the int result is turned
                // into text by typeNameOf and handed with a pattern to util c.a, whose String is
                // written as the page.
                final int documentCount = docServer.d(new Integer[]{boxFirstParam(0), boxSecondParam(8), boxThirdParam(2), boxFourthParam(12)});
                String html = es.zensavia.transport.util.c.a(ClientDocumentServlet$ClientDocumentServlet$2.n(""), typeNameOf(documentCount));
                // The response is prepared before getWriter is taken so that any setting applied
                // to it precedes the first write; the writer is closed after the single write.
                prepareHtmlResponse(response);
                final PrintWriter responseWriter = response.getWriter();
                writeHtml(responseWriter, html);
                closeHtmlWriter(responseWriter);
            } else if (isFilePath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                // Lists in mode 1 with the text after the last occurrence of the given marker as
                // the code filter, so description and title are left out of each entry.
                respondWithList(request, null, StringUtils.substringAfterLast(request.getPathInfo(), ClientDocumentServlet$ClientDocumentServlet$2.n("")), response);
            } else if (isSubscribePath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                // The last segment is the id; parseLong, boxId and longValueOf carry it through a
                // long, a Long and back to a long before c() is asked for the document, and a null
                // result becomes a 404 in respondWithDocument.
                String id = StringUtils.substringAfterLast(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), id);
                final Long docIdVal = boxId(parseLong(id));
                final p docServer = j.a().e();
                final m doc = docServer.c(longValueOf(docIdVal));
                respondWithDocument(doc, method, response);
            } else if (isListPath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                // Listing in mode 2 where the segment is passed as parent rather than code, so
                // respondWithEntries uses b(parent, new Integer[0]) unless both paging parameters
                // are present.
                respondWithEntries(request, StringUtils.substringAfterLast(request.getPathInfo(), ClientDocumentServlet$ClientDocumentServlet$2.n("")), null, response, 2);
            } else if (isDeletePath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                // A trailing suffix is removed first so the id comes from the segment before it;
                // a(id, ...) is then asked for the document with a constant second argument.
                String id = StringUtils.substringAfterLast(StringUtils.removeEnd(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n("")), ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), id);
                final p docServer = j.a().e();
                final m doc = docServer.a(id, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                respondWithDocument(doc, method, response);
            } else if (isUpdatePath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                // Two values come from the path: hash, after the last marker, and id, the segment
                // before it. Only hash selects the document, through c() on its long value.
                String id = StringUtils.substringAfterLast(StringUtils.substringBeforeLast(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n("")), ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                String hash = StringUtils.substringAfterLast(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), id, hash);
                final Long docIdVal = boxLookupId(parseLongText(hash));
                final p docServer = j.a().e();
                m doc = docServer.c(longValueOfLookup(docIdVal));
                // A null doc stays null; a non-null one survives only if sameName(id, doc.f())
                // holds. For example, if hash resolves to a document whose f() does not match id
                // under sameName, doc becomes null and the client gets a 404 instead of that
                // document.
                doc = ((doc == null) || sameName(id, doc.f())) ? doc : null;
                respondWithDocument(doc, method, response);
            } else if (isPairPath(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
                // After a trailing suffix is removed, the last segment is id and the one before it
                // id2; a(id, id2) receives them in that order while the debug log prints id2
                // first.
                final String trimmed = StringUtils.removeEnd(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                String id = StringUtils.substringAfterLast(trimmed, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                String id2 = StringUtils.substringAfterLast(StringUtils.substringBeforeLast(trimmed, ClientDocumentServlet$ClientDocumentServlet$2.n("")), ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), id2, id);
                final p docServer = j.a().e();
                final m doc = docServer.a(id, id2);
                respondWithDocument(doc, method, response);
            } else {
                // Unmatched paths get no status or body from this code, only a warning carrying
                // the path.
                LOGGER.warn(toText(appendPath(new StringBuilder(ClientDocumentServlet$ClientDocumentServlet$2.n("")), pathInfo)));
            }
        } else {
            // Reached when pathInfo is null or was skipped or ignored above. A present parameter
            // gives a mode 2 listing filtered by a code read from a request parameter; without it
            // the listing has neither code nor parent, so b(null, new Integer[0]) is used unless
            // paging parameters are present.
            final String filter = request.getParameter(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
            if (filter != null) {
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                respondWithEntries(request, null, request.getParameter(ClientDocumentServlet$ClientDocumentServlet$2.n("")), response, 2);
            } else {
                LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
                respondWithList(request, null, null, response);
            }
        }
        // Runs after every branch that returns normally, including the unmatched-path warning.
        LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
    }

    /**
     * Lists in mode 1 with parent null, passing filter on as the code argument.
     */
    private void respondWithList(final HttpServletRequest request, String owner, String filter,
            final HttpServletResponse response) throws ServletException, IOException {
        respondWithEntries(request, null, filter, response, 1);
    }

    /**
     * Builds the XML listing: choose the source list, optionally sort it, turn each entry not
     * marked 1002 into one map entry, then serialize the map with util c.a(map, true). Mode 2 adds
     * description and title properties; any other mode, such as the 1 from respondWithList, leaves
     * them out.
     */
    private void respondWithEntries(final HttpServletRequest request, String parent, String code,
            final HttpServletResponse response, final int mode) throws ServletException, IOException {
        LOGGER.debug(ClientDocumentServlet$ClientDocumentServlet$2.n(""), parent);
        final String pathInfo = request.getPathInfo();
        final String offsetString = request.getParameter(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
        final String limitString = request.getParameter(ClientDocumentServlet$ClientDocumentServlet$2.n(""));
        List<m> entries;
        // Paging needs both parameters; with only one present, the code or parent lookup below is
        // used and the lone parameter is ignored.
        if ((offsetString != null) && (limitString != null)) {
            final Integer[] statuses = {boxListFirst(0), boxListSecond(8), boxListThird(2), boxListFourth(12)};
            final p docServer = j.a().e();
            // The offset and limit strings go to a(...) as the raw parameter text, unparsed, with
            // the statuses 0, 8, 2 and 12.
            entries = docServer.a(offsetString, limitString, statuses);
        } else {
            final p docServer = j.a().e();
            // code takes precedence over parent when both are given.
            if (code != null) {
                entries = docServer.b(code);
            } else if (parent != null) {
                entries = docServer.b(parent, new Integer[0]);
            } else {
                entries = docServer.b(null, new Integer[0]);
            }
        }
        // StringUtils.endsWith returns false for a null pathInfo with a non-null suffix, so
        // listings reached without a path keep the order the server returned. When the path ends
        // with this suffix, entries are ordered by lowercased f(), so "Beta" and "alpha" come out
        // as alpha, Beta.
        if (StringUtils.endsWith(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
            sortFirst(entries, new Comparator<m>() {
                @Override
                public int compare(m o1, m o2) {
                    String name1 = StringUtils.lowerCase(o1.f());
                    String name2 = StringUtils.lowerCase(o2.f());
                    return name1.compareTo(name2);
                }
            });
        }
        // Orders by c() with the largest first: values 5, 9 and 7 come out as 9, 7, 5, and equal
        // values compare as 0. If both suffix tests pass, this sort runs last and decides the
        // final order.
        if (StringUtils.endsWith(pathInfo, ClientDocumentServlet$ClientDocumentServlet$2.n(""))) {
            sortSecond(entries, new Comparator<m>() {
                @Override
                public int compare(m o1, m o2) {
                    long date1 = o1.c();
                    long date2 = o2.c();
                    if (date1 > date2) {
                        return -1;
                    }
                    if (date1 < date2) {
                        return 1;
                    }
                    return 0;
                }
            });
        }

        // LinkedHashMap keeps entries in list order, so the sorts above decide the XML order. Two
        // documents that produce the same key collapse into one entry, which keeps its first
        // position but takes the properties of the later one.
        final Map<String, Map<String, String>> documentsAsMap = new LinkedHashMap<String, Map<String, String>>();
        // host and port come from the request as received, so every key reflects the server name
        // and port the client addressed.
        final String host = request.getServerName();
        final String port = portToString(request.getServerPort());

        for (final m doc : entries) {
            // Entries whose d() is 1002 never appear in a listing; respondWithDocument treats the
            // same value as not found.
            if (doc.d() == 1002) {
                continue;
            }
            final String code2 = doc.e();
            final String file = doc.f();
            final long time = doc.c();
            final String description = doc.b();
            final String title = doc.a();
            // time2 joins f(), a fixed text and c() in that order; for f() = a.xml and c() = 42 it
            // is a.xml, then that text, then 42. formatKey then places host, port and time2 into a
            // pattern to form the map key.
            String time2 = builderText(appendLong(appendSuffix(appendValue(new StringBuilder(), file), ClientDocumentServlet$ClientDocumentServlet$2.n("")), time));
            String docPath = formatKey(ClientDocumentServlet$ClientDocumentServlet$2.n(""), new Object[]{host, port, time2});
            final Map<String, String> propertiesAsMap = new HashMap<String, String>();
            // Blank values, meaning null, empty or whitespace only, are left out rather than
            // stored as empty properties, so an entry may end up with an empty property map.
            if (!StringUtils.isBlank(code2)) {
                propertiesAsMap.put(ClientDocumentServlet$ClientDocumentServlet$2.n(""), code2);
            }
            // description and title are included only in mode 2.
            if ((mode == 2) && StringUtils.isNotBlank(description)) {
                propertiesAsMap.put(ClientDocumentServlet$ClientDocumentServlet$2.n(""), description);
            }
            if ((mode == 2) && StringUtils.isNotBlank(title)) {
                propertiesAsMap.put(ClientDocumentServlet$ClientDocumentServlet$2.n(""), title);
            }
            documentsAsMap.put(docPath, propertiesAsMap);
        }
        // Serialization happens before the response is prepared or its writer taken, so if c.a
        // throws ParserConfigurationException or TransformerException nothing has been written
        // yet, and the client gets status 500 with an error text instead of the XML.
        try {
            final String output = es.zensavia.transport.util.c.a(documentsAsMap, true);
            prepareXmlResponse(response);
            final PrintWriter responseWriter = response.getWriter();
            writeXml(responseWriter, output);
            closeXmlWriter(responseWriter);
        } catch (ParserConfigurationException | TransformerException e) {
            LOGGER.error(ClientDocumentServlet$ClientDocumentServlet$2.n(""), e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            final PrintWriter responseWriter = response.getWriter();
            writeError(responseWriter, ClientDocumentServlet$ClientDocumentServlet$2.n(""));
        }
    }

    /**
     * Sends one document or a 404. For GET or HEAD the body is streamed with b(c(), stream), and a
     * GET may then run the confirm block and call a(c(), 2); POST or PUT calls a(c()) and writes
     * no body. A SQLException from streaming is rethrown as IllegalStateException, since this
     * method declares only IOException.
     */
    private void respondWithDocument(final m doc, final String method, final HttpServletResponse response)
            throws IOException {
        // Fetched once before the null check so every step below works through the same instance.
        final p docServer = j.a().e();

        // A 404 carries no body or headers from this method.
        if ((doc == null) || (doc.d() == 1002)) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        } else {
            prepareFileResponse(response);
            final String code = doc.e();
            // A null e() is sent as an empty value, so this header is present on every non-404
            // response.
            response.setHeader(ServerDocumentServlet$ServerDocumentServlet$2.h(""), (code != null) ? code : "");
            // The output stream is taken for every method, POST and PUT included, so this response
            // cannot later switch to getWriter, which the servlet API forbids once getOutputStream
            // has been called.
            final ServletOutputStream responseStream = response.getOutputStream();
            if (isGetMethod(method, ServerDocumentServlet$ServerDocumentServlet$2.h("")) || isHeadMethod(method, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
                try {
                    // A SQLException is logged and rethrown as IllegalStateException, which skips
                    // the flush, the confirm block and both a(c(), 2) calls.
                    docServer.b(doc.c(), responseStream);
                } catch (SQLException e) {
                    LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                    throw new IllegalStateException(e);
                }
                // Flushed before the confirm block, so the written body is pushed out even when
                // the block below returns early on a failure.
                flushOutput(responseStream);
                // Here a.b().a receives true as its second argument, where the pre-step in service
                // passes false.
                final boolean confirmed = a.b().a(ServerDocumentServlet$ServerDocumentServlet$2.h(""), true);
                final String fileName = doc.f();
                // Labeled block so that a d() of 2 can leave with break confirm, skipping both the
                // publication and the a(c(), 2) after the try. HEAD requests never enter, because
                // the test also requires GET.
                confirm: {
                    if (confirmed && l.a().e(fileName) && isGetMethod(method, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
                        try {
                            int statusData = doc.d();
                            final String name = doc.f();
                            String description = doc.b();
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), new Object[]{name, description, boxResultCode(statusData)});
                            if (statusData == 2) {
                                break confirm;
                            }
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), name, description);
                            // A new SimpleDateFormat is built on each pass because that class is
                            // not thread-safe; the current time is formatted with its pattern, and
                            // description plus that date fill the message pattern before it is
                            // encoded as UTF-8.
                            final String dateString = formatDate(new SimpleDateFormat(ServerDocumentServlet$ServerDocumentServlet$2.h("")), new Date());
                            String message = formatMessage(ServerDocumentServlet$ServerDocumentServlet$2.h(""), new Object[]{description, dateString});
                            // The cast is required because encodeText is linked with encodeType,
                            // whose return type is Object.
                            final byte[] messageBytes = (byte[]) encodeText(message, StandardCharsets.UTF_8);
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), message);
                            final String token = es.zensavia.transport.util.c.a();
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                            final ru.centerinform.crypto.c crypto = ru.centerinform.crypto.c.a();
                            // The guard keeps the String decode out of non-debug runs; new
                            // String(byte[], String) can throw UnsupportedEncodingException, an
                            // IOException, which the catch below would treat like a failed
                            // publication.
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""), new Object[]{name, token, new String(messageBytes, ServerDocumentServlet$ServerDocumentServlet$2.h(""))});
                            }
                            // crypto.a turns messageBytes into a g whose b() bytes are published
                            // together with the plain messageBytes, the token from c.a() and the
                            // name from k.bb.a(), with 40 as the last argument.
                            final g msg = crypto.a(messageBytes);
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                            final byte[] msgBytes = msg.b();
                            final String publisherName = k.bb.a();
                            final es.zensavia.transport.g publisher = j.a().d();
                            publisher.a(messageBytes, token, publisherName, msgBytes, 40);
                            LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                        } catch (IOException | GeneralSecurityException e) {
                            LOGGER.error(ServerDocumentServlet$ServerDocumentServlet$2.h(""), e);
                            return;
                        }
                        // Reached only after the publication steps above complete without
                        // exception.
                        docServer.a(doc.c(), 2);
                    }
                }
                // Also runs after the confirm block: it tests doc.d() on the same object rather
                // than tracking whether the block already called a(c(), 2). It covers GETs kept
                // out of the block by the flag, by the l.a().e test or by d() being 2.
                if ((doc.d() != 2) && isGetMethod(method, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
                    LOGGER.debug(ServerDocumentServlet$ServerDocumentServlet$2.h(""));
                    docServer.a(doc.c(), 2);
                }
            }
            // Independent of the GET and HEAD test above; for POST or PUT only a(c()) runs, with
            // the header already set and nothing written to the body.
            if (isPostMethod(method, ServerDocumentServlet$ServerDocumentServlet$2.h("")) || isPutMethod(method, ServerDocumentServlet$ServerDocumentServlet$2.h(""))) {
                docServer.a(doc.c());
            }
        }
    }

    // Resolves an encoded call site: the key seeds a stream that decodes owner class, member name and descriptor.
    private static Object xk(Object lookup, Object key, Object type, Object info) {
        // attempt starts at 0 so the body runs once and is set to 2 before any work. An exception
        // caught below therefore makes continue leave the loop, and the method throws
        // BootstrapMethodError with no cause. Success returns a ConstantCallSite, whose target
        // cannot be changed afterwards.
        int attempt = 0;
        Exception failure = null;
        while (attempt == 0) {
            MethodHandle handle;
            try {
                attempt = 2;
                int a = 0, b = 0, c = 0, d = 0;
                int[] keyData = new int[4];
                char[] keyChars;
                // key may arrive as a char[] or a String, and a failed cast falls back to the
                // String form. Only its first eight chars are read, so a shorter key makes the
                // indexing throw and the link fail.
                try {
                    keyChars = (char[]) key;
                } catch (Exception notChars) {
                    keyChars = ((String) key).toCharArray();
                }
                // Each pair of chars becomes one int with the odd-position char in the high 16
                // bits: chars 0x0001 at position 0 and 0x0002 at position 1 give 0x00020001.
                keyData[0] = keyChars[1] << 16 | keyChars[0];
                keyData[1] = keyChars[3] << 16 | keyChars[2];
                keyData[2] = keyChars[5] << 16 | keyChars[4];
                keyData[3] = keyChars[7] << 16 | keyChars[6];

                char[] infoChars;
                // When info is a char[] it is decoded in place, so the caller's array is altered;
                // a String is first copied by toCharArray.
                try {
                    infoChars = (char[]) info;
                } catch (Exception notChars) {
                    infoChars = ((String) info).toCharArray();
                }

                // Decodes info in blocks of eight chars using four running ints a, b, c and d.
                // They are not reset between blocks, so each block depends on every earlier round,
                // and the chars must be processed in order from the start.
                for (int i = 0, len = infoChars.length; i < len; i++) {
                    if ((i % 8) == 0) {
                        // 48 rounds per block, so each key int is mixed in 12 times through round
                        // % 4, with round added to it; all sums wrap on int overflow.
                        for (int round = 0; round <= 47; round++) {
                            b += a + ((a << 6) ^ (a >> 8)) + (keyData[round % 4] + round);
                            a += b + ((b << 6) ^ (b >> 8)) + (keyData[round % 4] + round);
                            d += c + ((c << 6) ^ (c >> 8)) + (keyData[round % 4] + round);
                            c += d + ((d << 6) ^ (d >> 8)) + (keyData[round % 4] + round);
                        }
                    }
                    // Positions 0 and 4 of a block both use a >> 16, positions 1 and 5 both use b,
                    // and so on, because the state changes only at a block start. The char cast
                    // keeps the low 16 bits, which for a >> 16 are bits 16 to 31 of a and for b
                    // and d their own low 16 bits.
                    switch (i % 8) {
                        case 0: infoChars[i] = (char) ((a >> 16) ^ infoChars[i]);
                            break;
                        case 1: infoChars[i] = (char) (b ^ infoChars[i]);
                            break;
                        case 2: infoChars[i] = (char) ((c >> 16) ^ infoChars[i]);
                            break;
                        case 3: infoChars[i] = (char) (d ^ infoChars[i]);
                            break;
                        case 4: infoChars[i] = (char) ((a >> 16) ^ infoChars[i]);
                            break;
                        case 5: infoChars[i] = (char) (b ^ infoChars[i]);
                            break;
                        case 6: infoChars[i] = (char) ((c >> 16) ^ infoChars[i]);
                            break;
                        case 7: infoChars[i] = (char) (d ^ infoChars[i]);
                            break;
                        default:
                            break;
                    }
                }

                // Decoded layout: char 0 picks the lookup kind, char 1 is the length of the class
                // name starting at index 2, the next char is the member name length, then comes
                // the name, and the rest is a method descriptor. With a class name of length 5,
                // the name length sits at index 7 and the name starts at index 8.
                final int hintLength = infoChars[1];
                final Class<?> owner = Class.forName(new String(infoChars, 2, hintLength));
                final int nameLength = infoChars[hintLength + 2];
                final String memberName = new String(infoChars, hintLength + 3, nameLength);
                final int descriptorStart = hintLength + nameLength + 3;
                // The descriptor is resolved with this class's loader, so every type it names must
                // be visible to that loader.
                final MethodType memberType = MethodType.fromMethodDescriptorString(
                        new String(infoChars, descriptorStart, infoChars.length - descriptorStart),
                        ServerDocumentServlet.class.getClassLoader());

                MethodHandle found;
                // Only char 0xB8 gives a static lookup; any other value gives a virtual one, whose
                // handle takes the receiver as its first parameter.
                switch (infoChars[0]) {
                    case '\u00b8':
                        found = ((MethodHandles.Lookup) lookup).findStatic(owner, memberName, memberType);
                        break;
                    default:
                        found = ((MethodHandles.Lookup) lookup).findVirtual(owner, memberName, memberType);
                        break;
                }

                // asType adapts the found handle to the call-site type the caller asked for, for
                // example (Object, Object) to boolean; a type that cannot be adapted throws and
                // ends in BootstrapMethodError.
                handle = found.asType((MethodType) type);
            } catch (Exception e) {
                failure = e;
                continue;
            }
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    /**
     * Pattern shared by every wrapper below. The first call links a call site through
     * bootstrapHandle and stores it in this wrapper's cell, here 0, and later calls reuse it. A
     * LinkageError during linking is stored too and rethrown by get() on each call. invokeExact
     * needs the static argument and return types here, (Object, Object) with a boolean cast, to
     * equal booleanType exactly.
     */
    private static boolean paramPresent(Object first, Object second) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            // Whatever the target throws, checked or not, is rethrown unchanged by Linkage.pass.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Resolves the bootstrap itself, kept in cell 1: a static method of this class with the
     * four-Object signature of bootstrapType, found under the given name. A
     * ReflectiveOperationException becomes the matching LinkageError through Linkage.failure and
     * is stored, so every wrapper needing the bootstrap after a failure sees that same error.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(ServerDocumentServlet.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        // get() throws the stored error when the lookup failed; inside a wrapper's linking try
        // that error is caught and stored in the wrapper's own cell as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Four Object parameters returning Object, in the order Linkage.site passes them: lookup, key,
     * call-site type and info, as xk declares them.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * Call-site type for the two-argument predicates; Linkage.site compares each linked target's
     * type against it.
     */
    private static MethodType booleanType() {
        return MethodType.methodType(boolean.class, Object.class, Object.class);
    }

    /**
     * Cell 2; service calls it with pathInfo, and a true result sends the request to the
     * parameter-driven listing.
     */
    private static boolean isSkippedPath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 3; like isSkippedPath, a true result sends the request to the parameter-driven listing.
     */
    private static boolean isIgnoredPath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 4; a true result selects the HTML branch in service.
     */
    private static boolean isConfigPath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 5, linked with boxIntType, so the target takes an int and returns an Integer; service
     * uses it for 0, the first element of the array passed to d().
     */
    private static Integer boxFirstParam(int value) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * int to Integer type, used by the eight status-array wrappers and by boxResultCode.
     */
    private static MethodType boxIntType() {
        return MethodType.methodType(Integer.class, int.class);
    }

    /**
     * Cell 6; supplies the second array element, from 8.
     */
    private static Integer boxSecondParam(int value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 7; supplies the third array element, from 2.
     */
    private static Integer boxThirdParam(int value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 8; supplies the fourth array element, from 12.
     */
    private static Integer boxFourthParam(int value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 9, int to String; its result goes into the HTML built in the config branch.
     */
    private static String typeNameOf(int value) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intToStringType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used by typeNameOf and portToString.
     */
    private static MethodType intToStringType() {
        return MethodType.methodType(String.class, int.class);
    }

    /**
     * Cell 10; called with the response before getWriter in the HTML branch.
     */
    private static void prepareHtmlResponse(Object target) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * One-argument void type for prepareHtmlResponse, closeHtmlWriter, prepareXmlResponse,
     * closeXmlWriter, prepareFileResponse and flushOutput.
     */
    private static MethodType voidObjectType() {
        return MethodType.methodType(void.class, Object.class);
    }

    /**
     * Cell 11; receives the writer and the page text.
     */
    private static void writeHtml(Object target, Object text) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Two-argument void type for writeHtml, sortFirst, sortSecond, writeXml and writeError.
     */
    private static MethodType voidTwoType() {
        return MethodType.methodType(void.class, Object.class, Object.class);
    }

    /**
     * Cell 12; called on the writer after the single HTML write.
     */
    private static void closeHtmlWriter(Object target) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 13; a true result gives the mode 1 listing.
     */
    private static boolean isFilePath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 14; a true result gives the single-document lookup by numeric id.
     */
    private static boolean isSubscribePath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 15, long to Long; takes the value from parseLong in the subscribe branch.
     */
    private static Long boxId(long value) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxLongType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        try {
            return (Long) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used by boxId and boxLookupId.
     */
    private static MethodType boxLongType() {
        return MethodType.methodType(Long.class, long.class);
    }

    /**
     * Cell 16; receives the String id, and anything its target throws reaches the caller unchanged
     * through Linkage.pass.
     */
    private static long parseLong(Object value) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used by parseLong, longValueOf, parseLongText and longValueOfLookup; because the parameter
     * is Object, a Long or a String passed in matches the type exactly at the call site.
     */
    private static MethodType longFromObjectType() {
        return MethodType.methodType(long.class, Object.class);
    }

    /**
     * Cell 17; turns the Long from boxId into the long given to c().
     */
    private static long longValueOf(Object value) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 18; a true result gives the mode 2 listing by parent.
     */
    private static boolean isListPath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 19; a true result gives the lookup through a(id, ...).
     */
    private static boolean isDeletePath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(19, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 20; a true result gives the lookup by hash checked against id.
     */
    private static boolean isUpdatePath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(20, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 21; wraps the long derived from hash.
     */
    private static Long boxLookupId(long value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxLongType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(21, null, e);
            }
        }
        try {
            return (Long) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 22; receives the hash text in the update branch.
     */
    private static long parseLongText(Object value) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(22, null, e);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 23; unwraps the Long from boxLookupId for c().
     */
    private static long longValueOfLookup(Object value) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(23, null, e);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 24; its result decides whether the update branch keeps the document or replaces it with
     * null.
     */
    private static boolean sameName(Object first, Object second) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(24, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 25; a true result gives the lookup through a(id, id2).
     */
    private static boolean isPairPath(Object first, Object second) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(25, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 26; turns the builder from appendPath into the warning text.
     */
    private static String toText(Object builder) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(26, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used by toText and builderText.
     */
    private static MethodType stringFromObjectType() {
        return MethodType.methodType(String.class, Object.class);
    }

    /**
     * Cell 27; returns the builder so calls can be chained.
     */
    private static StringBuilder appendPath(Object builder, Object value) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(27, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used by appendPath, appendSuffix and appendValue.
     */
    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    /**
     * Cell 28; first element of the paging status array.
     */
    private static Integer boxListFirst(int value) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(28, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 29; second element of the paging status array.
     */
    private static Integer boxListSecond(int value) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(29, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 30; third element of the paging status array.
     */
    private static Integer boxListThird(int value) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(30, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 31; fourth element of the paging status array.
     */
    private static Integer boxListFourth(int value) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(31, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 32; called with the entry list and the name comparator and returns nothing, so any
     * reordering must happen on the list passed in.
     */
    private static void sortFirst(Object list, Object comparator) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(32, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(list, comparator);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 33; called with the entry list and the comparator on c().
     */
    private static void sortSecond(Object list, Object comparator) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(33, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(list, comparator);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 34; its String is one of the values formatKey places into each key.
     */
    private static String portToString(int port) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intToStringType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(34, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(port);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 35; ends the builder chain that forms time2.
     */
    private static String builderText(Object builder) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(35, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 36; the long stays primitive under appendLongType, so the value is not boxed at this
     * call.
     */
    private static StringBuilder appendLong(Object builder, long value) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendLongType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(36, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used only by appendLong.
     */
    private static MethodType appendLongType() {
        return MethodType.methodType(StringBuilder.class, Object.class, long.class);
    }

    /**
     * Cell 37; second step of the time2 chain, appending the fixed text.
     */
    private static StringBuilder appendSuffix(Object builder, Object value) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(37, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 38; first step of the time2 chain, applied to the new StringBuilder with f().
     */
    private static StringBuilder appendValue(Object builder, Object value) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(38, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 39; the values arrive as Object[], matching the array parameter of formatType exactly;
     * a fresh array is built for each document.
     */
    private static String formatKey(Object pattern, Object[] values) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", formatType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(39, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(pattern, values);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used by formatKey and formatMessage.
     */
    private static MethodType formatType() {
        return MethodType.methodType(String.class, Object.class, Object[].class);
    }

    /**
     * Cell 40; called only after serialization succeeded.
     */
    private static void prepareXmlResponse(Object target) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(40, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 41; writes the serialized XML.
     */
    private static void writeXml(Object target, Object text) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(41, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 42; called after the XML write.
     */
    private static void closeXmlWriter(Object target) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(42, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 43; writes the error text after status 500 has been set.
     */
    private static void writeError(Object target, Object text) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(43, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 44; called once a document is known to exist, before the header is set.
     */
    private static void prepareFileResponse(Object target) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(44, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 45; tested up to three times for one document request.
     */
    private static boolean isGetMethod(Object first, Object second) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(45, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 46; together with isGetMethod it gates the streaming of the body.
     */
    private static boolean isHeadMethod(Object first, Object second) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(46, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 47; called on the output stream right after the body is written.
     */
    private static void flushOutput(Object target) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(47, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 48; its result only feeds a debug log argument.
     */
    private static Integer boxResultCode(int value) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(48, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 49; receives the new SimpleDateFormat and the current Date.
     */
    private static String formatDate(Object format, Object date) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", formatDateType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(49, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Same shape as booleanType but returning String; used only by formatDate.
     */
    private static MethodType formatDateType() {
        return MethodType.methodType(String.class, Object.class, Object.class);
    }

    /**
     * Cell 50; receives the message and StandardCharsets.UTF_8 and returns Object, cast to byte[]
     * by its caller.
     */
    private static Object encodeText(Object text, Object charset) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", encodeType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(50, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(text, charset);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Used only by encodeText.
     */
    private static MethodType encodeType() {
        return MethodType.methodType(Object.class, Object.class, Object.class);
    }

    /**
     * Cell 51; fills the message pattern with description and the date string.
     */
    private static String formatMessage(Object pattern, Object[] values) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", formatType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(51, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(pattern, values);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 52; together with isPutMethod it gates the call to a(c()).
     */
    private static boolean isPostMethod(Object first, Object second) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(52, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * Cell 53, the highest index; cells holds 54 slots, 0 to 53, so a new wrapper needs the table
     * enlarged.
     */
    private static boolean isPutMethod(Object first, Object second) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(53, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    /**
     * One immutable link result: the value, a CallSite or for cell 1 the bootstrap MethodHandle,
     * or the LinkageError raised while producing it.
     */
    private static final class Linkage {
        /**
         * One slot per wrapper, addressed by the constant that wrapper uses; slots start null and
         * are written once.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(54);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty slot, so when two threads link the same cell at
         * once the first stored result wins and both return it, and the loser's result is dropped.
         * A stored error stays permanent in the same way.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error instead of returning, so a failed link fails every call with the
         * same error object.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with (lookup, key, type, info) and checks the result: a non-CallSite
         * raises ClassCastException, and a target type different from arguments[2] raises
         * WrongMethodTypeException. Errors pass through unchanged; every other Throwable, these
         * two included, is wrapped in BootstrapMethodError.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (final Error ex) {
                throw ex;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * For a bootstrap that yields a plain value: it requires at least two parameters with
         * MethodHandles.Lookup first, runs the bootstrap and passes its result through identity on
         * the class in arguments[2], so a result not of that class fails and is wrapped like any
         * other failure.
         */
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final MethodType type = bootstrap.type();
                if ((type.parameterCount() < 2) || (type.parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error ex) {
                throw ex;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a failed reflective lookup to the LinkageError a JVM link would raise. A cause that
         * is already a LinkageError is returned as is; IllegalAccessException,
         * NoSuchMethodException and NoSuchFieldException become the matching Error; anything else
         * becomes IncompatibleClassChangeError. The original cause, or the exception itself when
         * it has none, becomes the cause.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError r = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                r = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                r = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                r = new NoSuchFieldError(e.getMessage());
            }
            r.initCause(e.getCause() == null ? e : e.getCause());
            return r;
        }

        /**
         * Rethrows any Throwable unchanged while the compiler sees only an unchecked type, since T
         * is inferred as RuntimeException at each call. Callers write throw Linkage.pass(e) so the
         * compiler knows the branch ends, though this method itself always throws.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T) t;
        }
    }

}
