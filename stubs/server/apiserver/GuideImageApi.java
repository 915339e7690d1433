package apiserver;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the navigation server's guide images (the online media loader, OnlineMediaLoader, asks
 * api/mocha/mapdealer/image?id=N&format=bmp|webp for a junction image or road signboard by the id the guidance gives):
 * a plain placeholder computed per request, a 160 x 120 image of one colour made from the id, always as a 24-bit BMP
 * (this stand-in has no WebP encoder; the app's decoder reads the bytes' own format). An id that is not a positive
 * number has no image: 404.
 */
final class GuideImageApi implements ApiServer.Api {

    static final int WIDTH = 160;
    static final int HEIGHT = 120;

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "mocha/mapdealer/image", request -> {
            String id = request.param("id");
            if (id == null || !id.matches("0*[1-9][0-9]{0,8}")) {
                return Response.error(404, "no image " + id);
            }
            return new Response(200, "image/bmp", bmp(color(Integer.parseInt(id))));
        });
    }

    /** The image's colour (0xRRGGBB), spread over the colours by the id. */
    static int color(int id) {
        return (int) ((id * 2654435761L) & 0xFFFFFF);
    }

    /** A BMP (bottom-up rows of blue, green, red) of WIDTH x HEIGHT in the one colour. */
    static byte[] bmp(int rgb) {
        int row = (WIDTH * 3 + 3) & ~3;
        int size = 54 + row * HEIGHT;
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        out.write('B');
        out.write('M');
        int[] header = {size, 0, 54, 40, WIDTH, HEIGHT};
        for (int value : header) {
            le(out, value, 4);
        }
        le(out, 1, 2);
        le(out, 24, 2);
        for (int i = 0; i < 6; i++) {
            le(out, i == 1 ? row * HEIGHT : i == 2 || i == 3 ? 2835 : 0, 4);
        }
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < row; x++) {
                int channel = x % 3;
                out.write(x >= WIDTH * 3 ? 0 : (rgb >> (8 * channel)) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
