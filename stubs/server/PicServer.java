// Stand-in for the remote picture sites (wallpaper API, album site, the 360, Sogou and Baidu
// picture searches, and every picture they name). The app reaches it as its HTTP proxy, so the
// URLs in the app stay as written. Every answer is computed from catalogue.txt by the words, ids
// and offsets of the request; a picture is a small PNG of one colour computed from its path.
// Run: java stubs/server/PicServer.java [port] [catalogue]   (prints the port it listens on)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class PicServer {
    static final Map<String, Integer> words = new LinkedHashMap<>();
    static final Map<String, Integer> collections = new HashMap<>();
    static int albumPages, albumsPerPage;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        for (String line : Files.readAllLines(Paths.get(args.length > 1 ? args[1] : "stubs/server/catalogue.txt"))) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("word")) words.put(f[1], Integer.parseInt(f[2]));
            if (f[0].equals("collection")) collections.put(f[1], Integer.parseInt(f[2]));
            if (f[0].equals("albums")) {
                albumPages = Integer.parseInt(f[1]);
                albumsPerPage = Integer.parseInt(f[2]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PicServer::handle);
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        // A path ending in .jpg or .jpeg still gets PNG bytes sent as image/png, whereas a real
        // image host sends JPEG data for such a name. The colour comes from path.hashCode(), so
        // the same path always gives the same picture.
        if (path.matches(".*\\.(png|jpe?g)")) {
            body = png(path.hashCode());
            type = "image/png";
        } else if (path.startsWith("/wallpapers/public/collection/detail/")) {
            String id = path.substring(path.lastIndexOf('/') + 1);
            Integer count = collections.get(id);
            List<String> pics = new ArrayList<>();
            for (int i = 0; count != null && i < count; i++) pics.add("meizu/" + id + "_" + i);
            body = count == null ? json("{\"value\":null}") : meizu(slice(pics, q.get("start"), q.get("max")));
        } else if (path.equals("/wallpapers/public/search")) {
            body = meizu(slice(matches(q.get("q")), q.get("start"), q.get("max")));
        } else if (path.equals("/j")) {
            body = list("list", slice(matches(q.get("q")), q.get("sn"), q.get("pn")), "img", "", "link");
        } else if (path.equals("/pics")) {
            body = list("items", slice(matches(q.get("query")), q.get("start"), "48"), "pic_url", "", "page_url");
        } else if (path.equals("/search/acjson")) {
            body = list("data", slice(matches(q.get("word")), q.get("pn"), q.get("rn")), "middleURL", "thumbURL", "fromURL");
        } else if (path.startsWith("/v4/list_1/album_data/total_page_")
                && Integer.parseInt(path.substring(path.lastIndexOf('_') + 1)) <= albumPages) {
            int page = Integer.parseInt(path.substring(path.lastIndexOf('_') + 1));
            StringBuilder sb = new StringBuilder("[");
            for (int k = 1; k <= albumsPerPage; k++) {
                String id = page + "_" + k;
                sb.append(k > 1 ? "," : "").append("{\"album_name\":\"相册 ").append(id)
                        .append("\",\"album_address\":\"list_1/album_pics/").append(id)
                        .append("\",\"album_thumb\":\"http://img.example/album/").append(id)
                        .append(".jpg\",\"album_pics\":\"").append(albumSize(id))
                        .append("\",\"album_width\":\"600\",\"album_height\":\"800\"}");
            }
            body = json(sb.append("]").toString());
        } else if (path.startsWith("/v4/list_1/album_pics/")) {
            String id = path.substring(path.lastIndexOf('/') + 1);
            StringBuilder sb = new StringBuilder("{\"pic_total\":[");
            for (int i = 0; i < albumSize(id); i++) {
                sb.append(i > 0 ? "," : "").append("{\"pic_url\":\"http://img.example/album/").append(id).append("_").append(i)
                        .append(".jpg\",\"pic_name\":\"相册 ").append(id).append(" 第").append(i + 1).append("张\"}");
            }
            body = json(sb.append("]}").toString());
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The pictures of every catalogue word that contains the searched word, named word_index. */
    static List<String> matches(String word) {
        List<String> pics = new ArrayList<>();
        for (Map.Entry<String, Integer> e : words.entrySet()) {
            if (word != null && !word.isEmpty() && e.getKey().contains(word)) {
                for (int i = 0; i < e.getValue(); i++) pics.add("pic/" + URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "_" + i);
            }
        }
        return pics;
    }

    static List<String> slice(List<String> pics, String start, String max) {
        int from = Math.min(pics.size(), Integer.parseInt(start));
        return pics.subList(from, Math.min(pics.size(), from + Integer.parseInt(max)));
    }

    static int albumSize(String id) {
        return 3 + Math.abs(id.hashCode()) % 6;
    }

    static byte[] meizu(List<String> pics) {
        return pics.isEmpty() ? json("{\"value\":{}}") : json("{\"value\":" + new String(list("data", pics, "big_pap_address", "", ""), StandardCharsets.UTF_8) + "}");
    }

    /** {"key":[{picKey:picture, thumbKey:small picture, pageKey:page}, ...]}; an empty key is left out. */
    static byte[] list(String key, List<String> pics, String picKey, String thumbKey, String pageKey) {
        StringBuilder sb = new StringBuilder("{\"").append(key).append("\":[");
        for (int i = 0; i < pics.size(); i++) {
            String name = pics.get(i);
            sb.append(i > 0 ? "," : "").append("{\"").append(picKey).append("\":\"http://img.example/").append(name).append(".jpg\"");
            if (!thumbKey.isEmpty()) sb.append(",\"").append(thumbKey).append("\":\"http://img.example/").append(name).append("_s.jpg\"");
            if (!pageKey.isEmpty()) sb.append(",\"").append(pageKey).append("\":\"http://page.example/").append(name).append(".html\"");
            sb.append("}");
        }
        return json(sb.append("]}").toString());
    }

    static byte[] json(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(data, "IDAT", idat.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream data, String type, byte[] bytes) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(bytes);
        data.writeInt(bytes.length);
        data.writeBytes(type);
        data.write(bytes);
        data.writeInt((int) crc.getValue());
    }
}
