package apiserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * The position icon store (the app's infra/net/api/UserLocationApi and its web pages, data/usericons.tsv):
 * GET api/webview/icon/store/list?itemIds=...&selected=... is the store page: every icon with its price, an icon the
 * app already holds (itemIds) marked as held, a free one with its download link (device:downloaduserlocationicon),
 * a paid one with its purchase link (device:billing). GET api/webview/icon/setting (same parameters) lists the held
 * icons with their select links (device:selectuserlocationicon), the selected one marked.
 * GET api/icon/download?itemId=... answers the icon as a zip of {id}.png and {id}_grayout.png (one-colour placeholder
 * art in the icon's colour); an unknown id is 404, a paid icon that the device's account did not buy (purchases.tsv)
 * is 403.
 */
final class UserLocationIconApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "webview/icon/store/list", request -> page(data, request, true));
        server.get(ApiServer.API + "webview/icon/setting", request -> page(data, request, false));
        server.get(ApiServer.API + "icon/download", request -> {
            String id = request.param("itemId");
            String[] icon = icon(data, id);
            if (icon == null) {
                return Response.error(404, "no such icon");
            }
            if (Integer.parseInt(icon[2]) > 0 && !bought(data, request, id)) {
                return Response.error(403, "not purchased");
            }
            return new Response(200, "application/zip", zip(icon));
        });
    }

    private static List<String[]> icons(DataSet data) throws IOException {
        return data.rows("usericons.tsv", 4);
    }

    private static String[] icon(DataSet data, String id) throws IOException {
        for (String[] icon : icons(data)) {
            if (icon[0].equals(id)) {
                return icon;
            }
        }
        return null;
    }

    private static boolean bought(DataSet data, Request request, String id) throws IOException {
        DataSet.Account account = data.device(request).account;
        for (String[] sale : data.rows("purchases.tsv", 4)) {
            if (account != null && sale[2].equals(id) && sale[3].equals(account.loginId)) {
                return true;
            }
        }
        return false;
    }

    private static Response page(DataSet data, Request request, boolean store) throws IOException {
        String ids = request.param("itemIds");
        List<String> held = Arrays.asList((ids == null ? "" : ids).split(","));
        String selected = String.valueOf(request.param("selected"));
        StringBuilder body = new StringBuilder("<html><head><title>")
                .append(store ? "アイコンストア" : "アイコン設定").append("</title></head><body><ul>\n");
        for (String[] icon : icons(data)) {
            boolean has = held.contains(icon[0]);
            if (!store && !has) {
                continue;
            }
            body.append("<li id=\"").append(icon[0]).append("\">").append(icon[1]);
            if (!store) {
                body.append(icon[0].equals(selected) ? " 選択中"
                        : " <a href=\"device:selectuserlocationicon?itemId=" + icon[0] + "\">選択</a>");
            } else if (has) {
                body.append(" 取得済み");
            } else if (Integer.parseInt(icon[2]) > 0) {
                body.append(" ").append(icon[2]).append("円 <a href=\"device:billing?purchaseId=").append(icon[0])
                        .append("\">購入</a>");
            } else {
                body.append(" 無料 <a href=\"device:downloaduserlocationicon?itemId=").append(icon[0])
                        .append("\">ダウンロード</a>");
            }
            body.append("</li>\n");
        }
        return Response.text("text/html; charset=utf-8", body.append("</ul></body></html>").toString());
    }

    private static byte[] zip(String[] icon) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            int rgb = Integer.parseInt(icon[3], 16);
            entry(zip, icon[0] + ".png", rgb);
            entry(zip, icon[0] + "_grayout.png", 0x808080);
        }
        return out.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        zip.putNextEntry(new ZipEntry(name));
        zip.write(png.toByteArray());
        zip.closeEntry();
    }
}
