// Stand-in for the content server behind interfaces/music/ServiceInterface.kt (tests and hand runs only).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Stand-in for the app's content server (the API of interfaces/music/ServiceInterface.kt), on the
 * JDK's HttpServer, bound to 127.0.0.1 only. Every answer is built at request time from a data
 * folder (layout in README.md, "Content server stand-in"):
 * <pre>
 *   music/&lt;category&gt;/&lt;song&gt;.mp3        (+ &lt;song&gt;.png thumbnail, &lt;song&gt;.json extra content fields)
 *   transitions/&lt;category&gt;/&lt;name&gt;.gif  (+ &lt;name&gt;.json)
 *   themes/&lt;category&gt;/&lt;name&gt;.zip       (+ &lt;name&gt;.png preview, &lt;name&gt;.json)
 *   templates/&lt;category&gt;/&lt;name&gt;/        template.json (Lottie), a .png/.jpg preview, an .mp3
 * </pre>
 * Ids are {@link #idOf} of the path relative to the data folder. Files are served under /files/.
 * Uploads (POST slideshow/upload_video.php) are stored in the upload folder.
 * By hand: {@code java stubs/server/src/stubs/server/ContentServer.java [dataDir] [port] [uploadDir]}.
 */
public final class ContentServer {
    public static final String MODULE_MUSIC = "119";
    public static final String MODULE_TRANSITION = "120";
    public static final String MODULE_THEME = "121";
    private static final Map<String, String> MODULE_FOLDERS = Map.of(
            MODULE_MUSIC, "music", MODULE_TRANSITION, "transitions", MODULE_THEME, "themes");
    private static final int MAX_UPLOAD = 200 << 20;

    private final File dataDir;
    private final File uploadDir;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Times each data file was fetched through /files/ since start (a template's totalDownload). */
    private final Map<String, AtomicInteger> downloads = new ConcurrentHashMap<>();

    private ContentServer(File dataDir, int port, File uploadDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        if (!this.dataDir.isDirectory()) throw new IOException("no data folder " + dataDir);
        this.uploadDir = uploadDir != null ? uploadDir
                : new File(this.dataDir.getParentFile(), "uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 = a free port); uploads go to dataDir/../uploads. */
    public static ContentServer start(File dataDir, int port) throws IOException {
        return new ContentServer(dataDir, port, null);
    }

    public static ContentServer start(File dataDir, int port, File uploadDir) throws IOException {
        return new ContentServer(dataDir, port, uploadDir);
    }

    /** "http://127.0.0.1:PORT/", the value for BuildConfig.SERVER_URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public File uploadDir() {
        return uploadDir;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The id of a data entry: CRC32 of its '/'-separated path below the data folder, 31 bits. */
    public static int idOf(String relativePath) {
        CRC32 crc = new CRC32();
        crc.update(relativePath.getBytes(StandardCharsets.UTF_8));
        return (int) (crc.getValue() & 0x7fffffff);
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ContentServer server = start(data, port, args.length > 2 ? new File(args[2]) : null);
        System.out.println("Content server on " + server.url() + " serving " + server.dataDir
                + ", uploads to " + server.uploadDir);
    }

    // ---- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.equals("slideshow/upload_video.php")) {
                if (!method.equals("POST")) send(ex, 405, "text/plain", bytes("POST only"));
                else upload(ex);
                return;
            }
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain", bytes("GET only"));
                return;
            }
            Object body;
            switch (path) {
                case "category/get-by-paging":
                    body = paging(q.get("moduleId"), q.get("parentId"));
                    break;
                case "categories":
                    body = Map.of("data", respone(categories(q.get("module"))));
                    break;
                case "items":
                    body = Map.of("data", respone(items(null, q.get("category"))));
                    break;
                case "slideshow/get_all_category_template.php":
                    body = templateCategories();
                    break;
                case "slideshow/get_all_template.php":
                    body = templates(false);
                    break;
                case "slideshow/get_all_template_share.php":
                    body = templates(true);
                    break;
                case "slideshow/music.php":
                    body = allMusic();
                    break;
                default:
                    if (path.startsWith("files/")) serveFile(ex, path.substring("files/".length()));
                    else send(ex, 404, "text/plain", bytes("not found: /" + path));
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", bytes(Json.write(body)));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    // ---- paged listing (DataModule<DataNew>)

    private Map<String, Object> paging(String moduleId, String parentId) throws IOException {
        List<Map<String, Object>> rows = parentId == null ? categories(moduleId) : items(moduleId, parentId);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageIndex", 1);
        page.put("pageSize", 1000);
        page.put("totalCount", rows.size());
        page.put("results", rows);
        return obj("success", true, "data", page);
    }

    /** DataNew rows of a module's category folders; content is {"name": folder}. */
    private List<Map<String, Object>> categories(String moduleId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String folder = MODULE_FOLDERS.get(moduleId);
        if (folder == null) return rows;
        for (File cat : list(new File(dataDir, folder), true)) {
            rows.add(dataNew(idOf(rel(cat)), cat.getName(), moduleId,
                    Map.of("name", cat.getName())));
        }
        return rows;
    }

    /** DataNew rows of the items in the category whose id is categoryId, in moduleId (null: any). */
    private List<Map<String, Object>> items(String moduleId, String categoryId) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> module : MODULE_FOLDERS.entrySet()) {
            if (moduleId != null && !moduleId.equals(module.getKey())) continue;
            for (File cat : list(new File(dataDir, module.getValue()), true)) {
                if (!String.valueOf(idOf(rel(cat))).equals(categoryId)) continue;
                for (File f : list(cat, false)) {
                    Map<String, Object> content = itemContent(module.getKey(), f);
                    if (content == null) continue;
                    Object extra = sidecar(f);
                    if (extra instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) extra).entrySet()) {
                            content.put(String.valueOf(e.getKey()), e.getValue());
                        }
                    }
                    rows.add(dataNew(idOf(rel(f)), base(f), categoryId, content));
                }
            }
        }
        return rows;
    }

    /** The content JSON of one item file, or null when the file is not an item of that module. */
    private Map<String, Object> itemContent(String module, File f) throws IOException {
        Map<String, Object> c = new LinkedHashMap<>();
        String ext = ext(f);
        File png = sibling(f, ".png");
        if (module.equals(MODULE_MUSIC) && ext.equals("mp3")) {
            c.put("audio", fileUrl(f));
            c.put("duration", String.valueOf(mp3DurationMs(f)));
            c.put("artist", "");
            c.put("country", "");
            c.put("license", "");
            // Relative, as MusicOnlineAdapter prefixes BuildConfig.SERVER_URL.
            c.put("thumbnail", png.isFile() ? "files/" + encodedRel(png) : "");
        } else if (module.equals(MODULE_TRANSITION) && ext.equals("gif")) {
            c.put("displayName", base(f));
            c.put("image", fileUrl(f));
            c.put("pro", false);
        } else if (module.equals(MODULE_THEME) && ext.equals("zip")) {
            c.put("name", base(f));
            c.put("image", png.isFile() ? fileUrl(png) : "");
            c.put("otherFile", fileUrl(f));
            c.put("zipName", f.getName());
            c.put("pro", false);
            c.put("music", "");
            c.put("transition", "");
        } else {
            return null;
        }
        return c;
    }

    private static Map<String, Object> dataNew(int id, String name, String parentId,
                                               Map<String, Object> content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        row.put("parentId", parentId);
        row.put("content", Json.write(content));
        return row;
    }

    /** The same rows in the items/categories shape: content's fields become custom_fields. */
    private static List<Object> respone(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            List<Object> fields = new ArrayList<>();
            Object content = Json.parse((String) row.get("content"));
            for (Map.Entry<?, ?> e : ((Map<?, ?>) content).entrySet()) {
                fields.add(obj("name", e.getKey(), "custom_field_value", String.valueOf(e.getValue())));
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", row.get("id"));
            item.put("name", row.get("name"));
            item.put("parent", row.get("parentId"));
            item.put("custom_fields", fields);
            out.add(item);
        }
        return out;
    }

    // ---- slideshow/*.php lists

    private List<Object> templateCategories() {
        List<Object> out = new ArrayList<>();
        for (File cat : list(new File(dataDir, "templates"), true)) {
            out.add(obj("id", idOf(rel(cat)), "name", cat.getName()));
        }
        return out;
    }

    /** TemplateNetwork rows (TemplateShareNetwork when share: the two counts as text). */
    private List<Object> templates(boolean share) throws IOException {
        List<Object> out = new ArrayList<>();
        for (File cat : list(new File(dataDir, "templates"), true)) {
            for (File dir : list(cat, true)) {
                File json = new File(dir, "template.json");
                if (!json.isFile()) continue;
                Map<?, ?> lottie = (Map<?, ?>) Json.parse(Files.readString(json.toPath()));
                int images = 0;
                Object assets = lottie.get("assets");
                if (assets instanceof List) {
                    for (Object a : (List<?>) assets) {
                        if (a instanceof Map && ((Map<?, ?>) a).containsKey("p")
                                && ((Map<?, ?>) a).containsKey("w")) images++;
                    }
                }
                double frames = num(lottie.get("op")) - num(lottie.get("ip"));
                double fr = num(lottie.get("fr"));
                int seconds = fr > 0 ? (int) Math.round(frames / fr) : 0;
                File preview = firstWith(dir, ".png", ".jpg", ".jpeg", ".webp");
                File music = firstWith(dir, ".mp3");
                AtomicInteger fetched = downloads.get(rel(json));
                int total = fetched == null ? 0 : fetched.get();
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", idOf(rel(dir)));
                t.put("idCategory", idOf(rel(cat)));
                t.put("name", dir.getName());
                t.put("json", fileUrl(json));
                t.put("urlPreview", preview == null ? "" : fileUrl(preview));
                t.put("countImage", share ? String.valueOf(images) : images);
                t.put("duration", clock(seconds * 1000L));
                t.put("totalDownload", share ? String.valueOf(total) : total);
                t.put("urlMusic", music == null ? "" : fileUrl(music));
                out.add(t);
            }
        }
        return out;
    }

    /** MusicNetwork rows (MusicRemote reads name and url) of every song of every music category. */
    private List<Object> allMusic() throws IOException {
        List<Object> out = new ArrayList<>();
        for (File cat : list(new File(dataDir, "music"), true)) {
            for (File f : list(cat, false)) {
                if (!ext(f).equals("mp3")) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", idOf(rel(f)));
                m.put("name", base(f));
                m.put("url", fileUrl(f));
                m.put("duration", clock(mp3DurationMs(f)));
                out.add(m);
            }
        }
        return out;
    }

    // ---- files and uploads

    private void serveFile(HttpExchange ex, String relPath) throws IOException {
        File f = new File(dataDir, relPath).getCanonicalFile();
        if (!f.getPath().startsWith(dataDir.getPath() + File.separator) || !f.isFile()) {
            send(ex, 404, "text/plain", bytes("not found: /files/" + relPath));
            return;
        }
        byte[] body = Files.readAllBytes(f.toPath());
        // One byte range ("bytes=a-b" or "bytes=a-"), as file hosts answer it: FileDownloader asks
        // "bytes=0-0" first to learn the length from Content-Range.
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        boolean partial = m != null && m.matches();
        if (ex.getRequestMethod().equals("GET") && (!partial || m.group(2).isEmpty())) {
            downloads.computeIfAbsent(rel(f), k -> new AtomicInteger()).incrementAndGet();
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (partial) {
            long start = Long.parseLong(m.group(1));
            long end = m.group(2).isEmpty() ? body.length - 1 : Math.min(Long.parseLong(m.group(2)), body.length - 1);
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
            send(ex, 206, contentType(f), Arrays.copyOfRange(body, (int) start, (int) end + 1));
            return;
        }
        send(ex, 200, contentType(f), body);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            send(ex, 400, "text/plain", bytes("multipart/form-data expected"));
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = bytes("\r\n--" + boundary);
        // Prefixing CRLF lets the first delimiter match like the others.
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int pos = indexOf(all, delimiter, 0);
        while (pos >= 0) {
            int headerStart = pos + delimiter.length + 2;
            int headerEnd = indexOf(all, bytes("\r\n\r\n"), headerStart);
            int next = headerEnd < 0 ? -1 : indexOf(all, delimiter, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(all, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = partFileName(headers);
            if (name != null) {
                byte[] data = Arrays.copyOfRange(all, headerEnd + 4, next);
                File stored = store(name, data);
                send(ex, 200, "application/json; charset=utf-8", bytes(Json.write(
                        obj("fileName", stored.getName(), "size", data.length))));
                return;
            }
            pos = next;
        }
        send(ex, 400, "text/plain", bytes("no file part"));
    }

    private static String partFileName(String headers) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
            int i = line.indexOf("filename=");
            if (i < 0) return null;
            String v = line.substring(i + "filename=".length()).split(";")[0].trim().replace("\"", "");
            v = v.substring(Math.max(v.lastIndexOf('/'), v.lastIndexOf('\\')) + 1)
                    .replaceAll("[^A-Za-z0-9._-]", "_");
            return v.isEmpty() || v.startsWith(".") ? "upload" + v : v;
        }
        return null;
    }

    /** Writes data under name in the upload folder, as name-1, name-2... if that name is taken. */
    private synchronized File store(String name, byte[] data) throws IOException {
        Files.createDirectories(uploadDir.toPath());
        int dot = name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File f = new File(uploadDir, name);
        for (int n = 1; f.exists(); n++) f = new File(uploadDir, stem + "-" + n + ext);
        Files.write(f.toPath(), data);
        return f;
    }

    // ---- helpers

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Sub-folders (folders true) or files of dir, by name; hidden entries left out. */
    private static List<File> list(File dir, boolean folders) {
        File[] files = dir.listFiles(f -> !f.getName().startsWith(".") && f.isDirectory() == folders);
        if (files == null) return new ArrayList<>();
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    private String rel(File f) {
        String p = f.getAbsolutePath().substring(dataDir.getPath().length() + 1);
        return p.replace(File.separatorChar, '/');
    }

    private String encodedRel(File f) {
        StringBuilder sb = new StringBuilder();
        for (String seg : rel(f).split("/")) {
            if (sb.length() > 0) sb.append('/');
            sb.append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return sb.toString();
    }

    private String fileUrl(File f) {
        return url() + "files/" + encodedRel(f);
    }

    private static String base(File f) {
        String n = f.getName();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    private static String ext(File f) {
        String n = f.getName();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    private static File sibling(File f, String suffix) {
        return new File(f.getParentFile(), base(f) + suffix);
    }

    /** The parsed &lt;name&gt;.json next to an item, or null. */
    private static Object sidecar(File f) throws IOException {
        File json = sibling(f, ".json");
        return json.isFile() && !json.equals(f) ? Json.parse(Files.readString(json.toPath())) : null;
    }

    private static File firstWith(File dir, String... suffixes) {
        for (File f : list(dir, false)) {
            for (String s : suffixes) if (f.getName().toLowerCase(Locale.ROOT).endsWith(s)) return f;
        }
        return null;
    }

    private static String contentType(File f) {
        switch (ext(f)) {
            case "mp3": return "audio/mpeg";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "json": return "application/json";
            case "zip": return "application/zip";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    /** Milliseconds as m:ss. */
    private static String clock(long ms) {
        long s = Math.round(ms / 1000.0);
        return String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60);
    }

    /**
     * Length of an MPEG audio layer III file, from its frame headers (any ID3v2 tag skipped, a
     * Xing/Info header frame not counted).
     */
    static long mp3DurationMs(File f) throws IOException {
        byte[] b = Files.readAllBytes(f.toPath());
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + (((b[6] & 0x7f) << 21) | ((b[7] & 0x7f) << 14) | ((b[8] & 0x7f) << 7) | (b[9] & 0x7f));
        }
        int[] rates1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] rates2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        int[] srs = {44100, 48000, 32000};
        double ms = 0;
        boolean first = true;
        while (i + 4 <= b.length) {
            int h = ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16) | ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
            int version = (h >>> 19) & 3;  // 3 MPEG1, 2 MPEG2, 0 MPEG2.5
            int layer = (h >>> 17) & 3;    // 1 layer III
            int rate = (h >>> 12) & 15;
            int sr = (h >>> 10) & 3;
            if ((h & 0xffe00000) != 0xffe00000 || version == 1 || layer != 1 || rate == 0 || rate == 15 || sr == 3) {
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int sampleRate = srs[sr] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int kbps = (mpeg1 ? rates1 : rates2)[rate];
            int length = (mpeg1 ? 144 : 72) * kbps * 1000 / sampleRate + ((h >>> 9) & 1);
            String head = new String(b, i, Math.min(64, b.length - i), StandardCharsets.ISO_8859_1);
            if (!(first && (head.contains("Xing") || head.contains("Info")))) {
                ms += (mpeg1 ? 1152 : 576) * 1000.0 / sampleRate;
            }
            first = false;
            i += length;
        }
        return Math.round(ms);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_UPLOAD) throw new IOException("upload too large");
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An ordered JSON object from key, value, key, value... */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Minimal JSON: writes Map/List/String/Number/Boolean/null; parses into the same types. */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null || o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else if (o instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    sb.append(sep);
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    sep = ",";
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                String sep = "";
                for (Object e : (List<?>) o) {
                    sb.append(sep);
                    write(e, sb);
                    sep = ",";
                }
                sb.append(']');
            } else {
                sb.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }

        static Object parse(String s) {
            int[] at = {0};
            Object v = value(s, at);
            skip(s, at);
            if (at[0] != s.length()) throw new IllegalArgumentException("JSON: trailing text at " + at[0]);
            return v;
        }

        private static void skip(String s, int[] at) {
            while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        }

        private static Object value(String s, int[] at) {
            skip(s, at);
            if (at[0] >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            char c = s.charAt(at[0]);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                at[0]++;
                skip(s, at);
                if (s.charAt(at[0]) == '}') { at[0]++; return m; }
                while (true) {
                    skip(s, at);
                    String k = (String) value(s, at);
                    skip(s, at);
                    expect(s, at, ':');
                    m.put(k, value(s, at));
                    skip(s, at);
                    if (s.charAt(at[0]++) == '}') return m;
                    at[0]--;
                    expect(s, at, ',');
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                at[0]++;
                skip(s, at);
                if (s.charAt(at[0]) == ']') { at[0]++; return l; }
                while (true) {
                    l.add(value(s, at));
                    skip(s, at);
                    if (s.charAt(at[0]++) == ']') return l;
                    at[0]--;
                    expect(s, at, ',');
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                    char ch = s.charAt(at[0]);
                    if (ch == '\\') {
                        char e = s.charAt(++at[0]);
                        if (e == 'u') {
                            sb.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16));
                            at[0] += 4;
                        } else {
                            sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r'
                                    : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                at[0]++;
                return sb.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, at[0])) {
                    at[0] += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at[0];
            while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
            if (start == at[0]) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + start);
            String n = s.substring(start, at[0]);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private static void expect(String s, int[] at, char c) {
            if (s.charAt(at[0]) != c) throw new IllegalArgumentException("JSON: expected '" + c + "' at " + at[0]);
            at[0]++;
        }
    }
}
