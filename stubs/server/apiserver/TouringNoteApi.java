package apiserver;

import static apiserver.SiteApi.escape;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the touring note pages that the app's web view opens through redirect/web (infra/net/url/RedirectWebUrls
 * on the app's base URL): target=touring-logs lists the notes of data/touringnotes.tsv written by the account of the
 * requesting device (its ntsid cookie; a device without an account gets 401), target=published-touring-notes lists
 * everyone's public notes, target=touring-note-detail&id= shows one note that is public or the requester's own.
 */
public final class TouringNoteApi implements ApiServer.Api {

    static final class Note {
        String id, loginId, title, text;
        boolean isPublic;
    }

    private final List<Note> notes = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        try {
            for (String line : Files.readAllLines(server.data.dir.resolve("touringnotes.tsv"), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                Note n = new Note();
                n.id = f[0];
                n.loginId = f[1];
                n.isPublic = "1".equals(f[2]);
                n.title = f[3];
                n.text = f[4];
                notes.add(n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("touringnotes.tsv", e);
        }
        server.get(ApiServer.API + "redirect/web", request -> {
            DataSet.Device device = server.data.device(request);
            String me = device.account == null ? null : device.account.loginId;
            String target = String.valueOf(request.param("target"));
            List<Note> shown = new ArrayList<>();
            String title;
            switch (target) {
                case "touring-logs":
                    if (me == null) {
                        return Response.error(401, "login required");
                    }
                    title = "ツーリングノート";
                    for (Note n : notes) {
                        if (n.loginId.equals(me)) {
                            shown.add(n);
                        }
                    }
                    break;
                case "published-touring-notes":
                    title = "みんなのツーリングノート";
                    for (Note n : notes) {
                        if (n.isPublic) {
                            shown.add(n);
                        }
                    }
                    break;
                case "touring-note-detail":
                    title = "ツーリングノート";
                    for (Note n : notes) {
                        if (n.id.equals(request.param("id")) && (n.isPublic || n.loginId.equals(me))) {
                            shown.add(n);
                        }
                    }
                    if (shown.isEmpty()) {
                        return Response.error(404, "no such note");
                    }
                    break;
                default:
                    return Response.error(404, "unknown target " + target);
            }
            StringBuilder body = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                    .append(title).append("</title></head><body>\n<ul>\n");
            for (Note n : shown) {
                body.append("<li id=\"").append(n.id).append("\"><b>").append(escape(n.title)).append("</b> ")
                        .append(escape(n.text)).append("</li>\n");
            }
            return Response.text("text/html; charset=utf-8", body.append("</ul>\n</body></html>\n").toString());
        });
    }
}
