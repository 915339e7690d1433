package apiserver;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * The API stand-in's own data: what stubs/server/data holds (spots, categories, roads, accounts, site facts, remote
 * settings, stations) and what the app's requests store while the server runs (devices and their login, logs).
 * <p>
 * The data folder is the system property "bike.apiserver.data" if set, else stubs/server/data of the project that the
 * compiled class sits in (target/test-classes), else stubs/server/data under the working directory.
 */
public final class DataSet {

    public static final class Category {
        public final String id, name, parent, key;

        Category(String[] f) {
            id = f[0];
            name = f[1];
            parent = f[2];
            key = f[3];
        }
    }

    public static final class Spot {
        public final String id, name, address, category, phone;
        public final double lat, lon;

        Spot(String[] f) {
            id = f[0];
            name = f[1];
            address = f[2];
            category = f[3];
            lat = Double.parseDouble(f[4]);
            lon = Double.parseDouble(f[5]);
            phone = f[6];
        }
    }

    /** A station, airport or port (stations.tsv). */
    public static final class Station {
        public final String id, name, ruby, type, address;
        public final double lat, lon;

        Station(String[] f) {
            id = f[0];
            name = f[1];
            ruby = f[2];
            type = f[3];
            address = f[4];
            lat = Double.parseDouble(f[5]);
            lon = Double.parseDouble(f[6]);
        }
    }

    public static final class Road {
        public final String id, name, officialRoadName, kind;
        public final int lengthMeters;
        public final boolean strongWind;
        /** Shape points as {latitude, longitude}. */
        public final List<double[]> shape = new ArrayList<>();

        Road(String[] f) {
            id = f[0];
            name = f[1];
            officialRoadName = f[2];
            kind = f[3];
            lengthMeters = Integer.parseInt(f[4]);
            strongWind = "1".equals(f[5]);
            for (String point : f[6].split(";")) {
                String[] ll = point.split(",");
                shape.add(new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
            }
        }
    }

    /** A campaign whose opening panel the start-up information names while it runs (campaigns.tsv). */
    public static final class Campaign {
        public final String id, title;
        public final Instant from, until;
        public final boolean forceDisplay, showCloseButton, fullScreen;

        Campaign(String[] f) {
            id = f[0];
            title = f[1];
            from = OffsetDateTime.parse(f[2]).toInstant();
            until = OffsetDateTime.parse(f[3]).toInstant();
            forceDisplay = "1".equals(f[4]);
            showCloseButton = "1".equals(f[5]);
            fullScreen = "1".equals(f[6]);
        }

        /** Whether the campaign runs at the given time: from its start, up to (not including) its end. */
        public boolean runsAt(Instant time) {
            return !time.isBefore(from) && time.isBefore(until);
        }
    }

    public static final class Account {
        public final String loginId, password, courseType, courseName, paymentType, paymentName;
        public final int mileagePoint;
        public final boolean hasMailAddress;
        /** Stable member id (nid) of this account. */
        public final String nid;

        Account(String[] f) {
            loginId = f[0];
            password = f[1];
            courseType = f[2];
            courseName = f[3];
            paymentType = f[4];
            paymentName = f[5];
            mileagePoint = Integer.parseInt(f[6]);
            hasMailAddress = Boolean.parseBoolean(f[7]);
            nid = "N" + UUID.nameUUIDFromBytes(loginId.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 12);
        }
    }

    /** One device (app install) as the server knows it. */
    public static final class Device {
        public final String sid;
        public final long registeredAt;
        public Account account;
        public String notificationToken;
        public String authToken;
        public String tokenJti;
        public long tokenExpires;
        public long updatedAt;

        Device(String sid, long registeredAt) {
            this.sid = sid;
            this.registeredAt = registeredAt;
            this.updatedAt = registeredAt;
        }
    }

    public final Path dir;
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final List<Spot> spots = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Road> roads = new ArrayList<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Campaign> campaigns = new ArrayList<>();
    /** Biography timeline rows (biography.tsv): login id, biography id, bike id, type, title, date, memo, distance, fee. */
    public final List<String[]> biography = new ArrayList<>();
    /** The address tree (addresses.tsv): code, name, ruby, level, parent. */
    public final List<String[]> addresses = new ArrayList<>();
    /** The shops inside spots (tenants.tsv): parent spot id, code, name, ruby, category, floor. */
    public final List<String[]> tenants = new ArrayList<>();
    public final Properties site = new Properties();
    public final Properties remoteConfig = new Properties();

    /** Devices by sid. */
    public final Map<String, Device> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Common log entries (the app's app-profile-log bodies) and tracking logs, in arrival order. */
    public final List<String> commonLog = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, List<String>>> trackingLog = Collections.synchronizedList(new ArrayList<>());
    /** Opinion-box posts (the form parameters the app posted), in arrival order. */
    public final List<Map<String, List<String>>> opinions = Collections.synchronizedList(new ArrayList<>());

    private DataSet(Path dir) {
        this.dir = dir;
    }

    static DataSet load() throws IOException {
        DataSet data = new DataSet(findDir());
        for (String[] f : data.rows("categories.tsv", 4)) {
            Category c = new Category(f);
            data.categories.put(c.id, c);
        }
        for (String[] f : data.rows("spots.tsv", 7)) {
            data.spots.add(new Spot(f));
        }
        for (String[] f : data.rows("stations.tsv", 7)) {
            data.stations.add(new Station(f));
        }
        for (String[] f : data.rows("roads.tsv", 7)) {
            data.roads.add(new Road(f));
        }
        for (String[] f : data.rows("accounts.tsv", 8)) {
            Account a = new Account(f);
            data.accounts.put(a.loginId, a);
        }
        for (String[] f : data.rows("campaigns.tsv", 7)) {
            data.campaigns.add(new Campaign(f));
        }
        data.biography.addAll(data.rows("biography.tsv", 9));
        data.addresses.addAll(data.rows("addresses.tsv", 5));
        data.tenants.addAll(data.rows("tenants.tsv", 6));
        data.properties("site.properties", data.site);
        data.properties("remote-config.properties", data.remoteConfig);
        return data;
    }

    private static Path findDir() {
        String configured = System.getProperty("bike.apiserver.data");
        if (configured != null) {
            return Paths.get(configured);
        }
        try {
            // target/test-classes -> project root
            Path classes = Paths.get(DataSet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path candidate = classes.getParent().getParent().resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        return Paths.get(System.getProperty("user.dir"), "stubs/server/data");
    }

    /** Rows of a tab-separated file; '#' lines are comments; missing trailing columns read as "". */
    List<String[]> rows(String file, int columns) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            String[] row = new String[columns];
            for (int i = 0; i < columns; i++) {
                row[i] = i < f.length ? f[i].trim() : "";
            }
            rows.add(row);
        }
        return rows;
    }

    private void properties(String file, Properties into) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve(file), StandardCharsets.UTF_8)) {
            into.load(reader);
        }
    }

    /** Distance in meters between two points (haversine). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The point's nearest place on the line a-b, the line flattened around a: {its fraction along the line, the metres
     * from the point to it, the point's side (above 0: left of the line's direction)}.
     */
    public static double[] nearestOnLine(double aLat, double aLon, double bLat, double bLon, double lat, double lon) {
        double scale = Math.cos(Math.toRadians(aLat));
        double bx = (bLon - aLon) * scale, by = bLat - aLat;
        double px = (lon - aLon) * scale, py = lat - aLat;
        double square = bx * bx + by * by;
        double t = square == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / square));
        return new double[]{t, distance(lat, lon, aLat + t * (bLat - aLat), aLon + t * (bLon - aLon)), bx * py - by * px};
    }

    /**
     * Spots whose name, address or category name holds every word of the query, within the category (a code prefix,
     * several joined by ".", or a category's key: the car app's named categories), nearest first if a point is given.
     */
    public List<Spot> searchSpots(String query, String category, Double lat, Double lon) {
        List<Spot> found = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.trim().split("[\\s　]+");
        for (Spot s : spots) {
            Category c = categories.get(s.category);
            if (category != null && !category.isEmpty() && java.util.Arrays.stream(category.split("\\.")).noneMatch(s.category::startsWith)
                    && !(c != null && category.equals(c.key))) {
                continue;
            }
            String text = s.name + " " + s.address + " " + (c == null ? "" : c.name);
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !text.contains(w)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(s);
            }
        }
        if (lat != null && lon != null) {
            found.sort((a, b) -> Double.compare(distance(lat, lon, a.lat, a.lon), distance(lat, lon, b.lat, b.lon)));
        }
        return found;
    }

    /** The device a request comes from: by its sid cookie, else by its auth token, else a new one. */
    public Device device(Request request) {
        synchronized (devices) {
            String sid = request.ntCookie("ntsid");
            if (sid != null && devices.containsKey(sid)) {
                return devices.get(sid);
            }
            String token = request.header("x-ntj-user-auth-token");
            if (token != null) {
                for (Device d : devices.values()) {
                    if (token.equals(d.authToken)) {
                        return d;
                    }
                }
            }
            Device d = new Device(sid != null ? sid : UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis());
            devices.put(d.sid, d);
            return d;
        }
    }
}
