package apiserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The helmet HUD's firmware update server (infra/net/api/ShoeiUpdateApi): GET api/fWUpdateInfoGet answers the folder
 * URL (hudfirmware/ on this server) and, for each kind of data/hudfirmware/files.tsv (micon_a, micon_b, f_rom), the
 * name of its newest file, the version being read from the name's characters 4, 6, 8 and 11 (hex digits); a kind
 * without a file is left out. GET hudfirmware/{file} answers the file's bytes (404 for a file the list does not name).
 */
final class HudFirmwareApi implements ApiServer.Api {

    static final String FILES = "hudfirmware/";

    @Override
    public void register(ApiServer server) {
        Path root = server.data.dir.resolve("hudfirmware");
        List<String[]> files;
        try {
            files = server.data.rows("hudfirmware/files.tsv", 2);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.get(ApiServer.API + "fWUpdateInfoGet", request -> {
            Map<String, String> newest = new LinkedHashMap<>();
            for (String[] cells : files) {
                String current = newest.get(cells[0]);
                if (current == null || version(cells[1]) > version(current)) {
                    newest.put(cells[0], cells[1]);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("url", request.baseUrl + FILES);
            answer.put("miconAFileName", newest.get("micon_a"));
            answer.put("miconBFileName", newest.get("micon_b"));
            answer.put("fRomFileName", newest.get("f_rom"));
            return Response.json(answer);
        });
        server.get(FILES + "*", request -> {
            String name = request.path.substring(FILES.length());
            for (String[] cells : files) {
                if (cells[1].equals(name)) {
                    return new Response(200, "application/octet-stream", Files.readAllBytes(root.resolve(name)));
                }
            }
            return Response.error(404, "no such firmware file: " + name);
        });
    }

    /** The version a file name carries, one hex digit at each of the characters 4, 6, 8 and 11. */
    private static int version(String name) {
        return (Character.digit(name.charAt(3), 16) << 12) | (Character.digit(name.charAt(5), 16) << 8)
                | (Character.digit(name.charAt(7), 16) << 4) | Character.digit(name.charAt(10), 16);
    }
}
