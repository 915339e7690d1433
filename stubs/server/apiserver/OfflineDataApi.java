package apiserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The offline data server (the server_base_url that the remote setting offline_data_meta names): GET
 * offlinedata/{version}/{file}, which the download service (com.sysazo.offlinedata2.DownloadOfflineDataService) asks for
 * each file of the meta, answers the bytes of data/offline/{version}/{file}. A request without the auth key of
 * data/offline-data.properties in its x-up-offline-data-auth-key header is refused (403); an unknown version or file
 * is 404.
 */
final class OfflineDataApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        Path root = server.data.dir.resolve("offline");
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(server.data.dir.resolve("offline-data.properties"), StandardCharsets.UTF_8)) {
            settings.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String authKey = settings.getProperty("auth_key");
        server.get(ApiServer.OFFLINE_DATA + "*", request -> {
            if (!authKey.equals(request.header("x-up-offline-data-auth-key"))) {
                return Response.error(403, "offline data needs its auth key");
            }
            Path file = root.resolve(request.path.substring(ApiServer.OFFLINE_DATA.length())).normalize();
            if (!file.startsWith(root) || root.relativize(file).getNameCount() != 2 || !Files.isRegularFile(file)) {
                return Response.error(404, "no offline data: " + request.path);
            }
            return new Response(200, "application/octet-stream", Files.readAllBytes(file));
        });
    }
}
