/*
 * Stand-in for the share server that can't be had: answers /api/share?code= from shares.json beside
 * this file, serves the APKs of apk/, and answers the two addresses NetworkCheckDialog requests
 * (Constant.defaultUrl and Constant.host). Listens on loopback only.
 * Start: mvn -q -B compile exec:java -Dexec.mainClass=share.ShareServer [-Dexec.arguments=PORT]
 */
package share;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;

/**
 * Each /api/share request reads shares.json again and copies the entry for its code, a missing
 * code parameter being looked up as the empty key. In the copy, every apkUrl that starts with "/"
 * becomes an absolute URL built from the request's Host header, and nested fileArr arrays are
 * rewritten the same way. A read failure gives code 500 and an unknown code gives 404, both inside
 * an HTTP 200 reply. For /apk/ paths only the last path segment is used as the file name, and
 * unmatched paths get an HTTP 404.
 */
public class ShareServer extends NanoHTTPD {
    public static final File DIR = new File("stubs/share");

    public ShareServer(int port) {
        super("127.0.0.1", port);
    }

    public static void main(String[] args) throws IOException {
        ShareServer server = new ShareServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("share stand-in on http://127.0.0.1:" + server.getListeningPort() + " (Ctrl-C stops it)");
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri.equals("/generate_204")) {
            return newFixedLengthResponse(Response.Status.NO_CONTENT, MIME_PLAINTEXT, "");
        }
        if (uri.equals("/api/ping")) {
            return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "ok");
        }
        if (uri.equals("/api/share")) {
            List<String> code = session.getParameters().get("code");
            return newFixedLengthResponse(Response.Status.OK, "application/json",
                    share(code == null ? "" : code.get(0), "http://" + session.getHeaders().get("host")).toString());
        }
        File apk = new File(DIR, "apk/" + new File(uri).getName());
        if (uri.startsWith("/apk/") && apk.isFile()) {
            try {
                return newFixedLengthResponse(Response.Status.OK, "application/vnd.android.package-archive",
                        new FileInputStream(apk), apk.length());
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    /** The reply for a code: code 200 with its user and list, or a non-200 code with a msg. */
    public static JsonObject share(String code, String base) {
        JsonObject reply = new JsonObject();
        JsonObject shares;
        try {
            shares = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "shares.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "数据文件读取失败");
            return reply;
        }
        if (!shares.has(code)) {
            reply.addProperty("code", 404);
            reply.addProperty("msg", "分享码不存在");
            return reply;
        }
        JsonObject data = shares.getAsJsonObject(code).deepCopy();
        absoluteUrls(data.getAsJsonArray("list"), base);
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }

    private static void absoluteUrls(JsonArray items, String base) {
        if (items == null) return;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("apkUrl") && item.get("apkUrl").getAsString().startsWith("/")) {
                item.addProperty("apkUrl", base + item.get("apkUrl").getAsString());
            }
            absoluteUrls(item.getAsJsonArray("fileArr"), base);
        }
    }
}
