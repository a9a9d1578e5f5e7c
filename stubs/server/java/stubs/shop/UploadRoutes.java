// Stand-in for the shop's REST server, used by the tests and the start command.
// Upload area: multipart uploads kept in memory under /files/upload/, and what GET /files/... serves.
package stubs.shop;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class UploadRoutes {
    private UploadRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("POST upload", UploadRoutes::upload);
        routes.put("POST upload-video", UploadRoutes::upload);
    }

    /** multipart part "file" -> UploadResponse {url}: the bytes are kept under /files/upload/<n>-<name>, on this server. */
    static Object upload(Req r) {
        r.member();
        Multipart.Part file = r.parts.get("file");
        if (file == null || file.filename == null || file.bytes.length == 0) throw ShopError.bad("请选择文件");
        String name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/upload/" + (++r.state.uploadSeq) + "-" + name;
        r.state.files.put(path, file.bytes);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.state.baseUrl + path.substring(1));
        return o;
    }

    /** What GET path serves: an uploaded file, else a generated PNG for an image the seed names, else null. */
    static byte[] file(ShopState s, String path) {
        byte[] bytes = s.files.get(path);
        if (bytes == null && s.seedFiles.contains(path) && contentType(path).startsWith("image/")) {
            bytes = png(path);
        }
        return bytes;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A 64x64 PNG of one colour taken from the path, so different images look different. */
    static byte[] png(String path) {
        int size = 64;
        int rgb = path.hashCode() & 0x7F7F7F | 0x606060;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3); // raw[row] = 0: no filter
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] compressed = new byte[raw.length + 64];
        int length = deflater.deflate(compressed);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", Arrays.copyOf(compressed, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
