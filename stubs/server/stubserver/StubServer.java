package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stub of the three servers the app and its bug-report library talk to, none of which can be had
 * here. It does their work from one data file (JDK only):
 * <ul>
 * <li>the daily reference-rates XML, at the path of URLs.CURRENCY_URL, rendered from the file's
 * date and rates per euro;</li>
 * <li>the crypto assets API, at the path of URLs.CRYPTO_URL: the file's assets whose id is in the
 * ids parameter (all without one), in the file's order;</li>
 * <li>the ShakeBug web service (webservice.php): matchKeys against the file's registered apps,
 * startSession, endSession, event and the multipart addIssue, each stored record printed.</li>
 * </ul>
 * Data file lines: {@code date|yyyy-mm-dd}, {@code rate|CODE|per-euro},
 * {@code asset|id|symbol|name|priceUsd|changePercent24Hr},
 * {@code app|bundle id|app key|application id|archived (0 or 1)}; # starts a comment.
 * Run: {@code java stubs/server/stubserver/StubServer.java <port> <data file>}; the app and the
 * library are pointed at it by the system property stub.server=http://localhost:<port>.
 */
public class StubServer {

    public final List<String> records = new ArrayList<>();
    private final List<String[]> lines = new ArrayList<>();
    private final Map<Integer, String> sessions = new LinkedHashMap<>();
    private final HttpServer server;
    private int lastId;

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("stub server on http://localhost:" + stub.port());
    }

    public StubServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile)) {
            if (!line.isBlank() && !line.startsWith("#")) lines.add(line.split("\\|"));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/stats/eurofxref/eurofxref-daily.xml", ex -> reply(ex, "text/xml", rates()));
        server.createContext("/v2/assets", ex -> reply(ex, "application/json", assets(ex.getRequestURI().getRawQuery())));
        server.createContext("/webservice.php", ex -> reply(ex, "application/json", service(ex)));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private List<String[]> rows(String kind) {
        List<String[]> rows = new ArrayList<>();
        for (String[] line : lines) if (line[0].equals(kind)) rows.add(line);
        return rows;
    }

    private String rates() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gesmes:Envelope xmlns:gesmes=\"http://www.gesmes.org/xml/2002-08-01\""
                + " xmlns=\"http://www.ecb.int/vocabulary/2002-08-01/eurofxref\">\n"
                + "\t<gesmes:subject>Reference rates</gesmes:subject>\n"
                + "\t<gesmes:Sender>\n\t\t<gesmes:name>European Central Bank</gesmes:name>\n\t</gesmes:Sender>\n"
                + "\t<Cube>\n\t\t<Cube time='" + rows("date").get(0)[1] + "'>\n");
        for (String[] rate : rows("rate")) {
            xml.append("\t\t\t<Cube currency='").append(rate[1]).append("' rate='").append(rate[2]).append("'/>\n");
        }
        return xml.append("\t\t</Cube>\n\t</Cube>\n</gesmes:Envelope>\n").toString();
    }

    private String assets(String query) {
        List<String> ids = null;
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("ids=")) {
                ids = Arrays.asList(URLDecoder.decode(param.substring(4), StandardCharsets.UTF_8).split(","));
            }
        }
        List<String> data = new ArrayList<>();
        for (String[] a : rows("asset")) {
            if (ids == null || ids.contains(a[1])) {
                data.add("{\"id\":\"" + a[1] + "\",\"symbol\":\"" + a[2] + "\",\"name\":\"" + a[3]
                        + "\",\"priceUsd\":\"" + a[4] + "\",\"changePercent24Hr\":\"" + a[5] + "\"}");
            }
        }
        return "{\"data\":[" + String.join(",", data) + "]}";
    }

    private synchronized String service(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> in = type.startsWith("multipart/form-data")
                ? multipart(body, type.substring(type.indexOf("boundary=") + 9)) : json(new String(body, StandardCharsets.UTF_8));
        String method = String.valueOf(in.get("method"));
        switch (method) {
            case "matchKeys":
                for (String[] app : rows("app")) {
                    if (app[1].equals(in.get("bundleid")) && app[2].equals(in.get("appkey"))) {
                        return app[4].equals("1") ? "{\"success\":10,\"msg\":\"Application is archived\",\"List\":[]}"
                                : "{\"success\":1,\"msg\":\"Key matched\",\"List\":[{\"applicationsid\":\"" + app[3]
                                + "\",\"bundleid\":\"" + app[1] + "\",\"appkey\":\"" + app[2] + "\",\"archive\":\"0\"}]}";
                    }
                }
                return "{\"success\":0,\"msg\":\"Invalid key\",\"List\":[]}";
            case "startSession":
                sessions.put(++lastId, in.get("applicationsid"));
                return stored("session", in);
            case "endSession":
                if (sessions.remove(Integer.parseInt("0" + String.valueOf(in.get("sessionid")).replaceAll("\\D", ""))) == null) {
                    return "{\"success\":0,\"msg\":\"No such session\"}";
                }
                lastId++;
                return stored("end of session", in);
            case "event":
            case "addIssue":
                lastId++;
                return stored(method, in);
            default:
                return "{\"success\":0,\"msg\":\"Unknown method\"}";
        }
    }

    private String stored(String what, Map<String, String> fields) {
        String record = what + " " + lastId + " " + fields;
        records.add(record);
        System.out.println("stored " + record);
        return "{\"success\":1,\"msg\":\"Stored\",\"last_insert_id\":" + lastId + "}";
    }

    /** The flat JSON objects that JSONObject.toString writes: string, number and boolean values. */
    private static Map<String, String> json(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}]+)").matcher(text);
        while (m.find()) {
            String value = m.group(3) != null ? m.group(3) : m.group(2).trim();
            fields.put(m.group(1), value.replace("\\/", "/").replace("\\n", "\n").replace("\\\"", "\"").replace("\\\\", "\\"));
        }
        return fields;
    }

    /** Form fields by name; a file part is kept as its file name and size. */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find()) continue;
            String value = part.substring(split + 4, part.length() - 2);
            fields.put(name.group(1), name.group(3) != null
                    ? name.group(3) + " (" + value.length() + " bytes)"
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void reply(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
