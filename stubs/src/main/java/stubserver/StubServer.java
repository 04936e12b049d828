// Stand-in for the apps' config and wallpaper server (stubs/), which can't be had here. It answers
// the hosts in stubs/hosts on this machine, http on port 80 and https on 443, from the data files
// in stubs/data:
//   GET /jv/wallpaper/conf.php?pkg=<package>  {"kasih":[<the package's entry in conf.properties>]},
//                                             or 404 for a package that has none;
//   GET /jv/wallpaper/list.php?id=<id>        {"wallpapers":[{"imageurl":<url>}, ...]}, one for
//                                             each image in wallpapers/<id>/, on the request's
//                                             scheme and host;
//   GET /jv/wallpaper/images/<id>/<file>      that image.
// Run it from stubs/ (java -cp target/classes stubserver.StubServer), or call ensureRunning(),
// which starts it in a process of its own unless it already runs.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final String BASE = "/jv/wallpaper/";
    static final String IMAGES = BASE + "images/";
    static final Path CONF = Paths.get("data", "conf.properties");
    static final Path WALLPAPERS = Paths.get("data", "wallpapers");
    static final Path KEY_STORE = Paths.get("target", "stub-server.p12");
    static final char[] KEY_STORE_PASSWORD = "stubserver".toCharArray();

    public static void main(String[] args) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext(BASE, exchange -> answer(exchange, "http"));
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext(BASE, exchange -> answer(exchange, "https"));
        http.start();
        https.start();
        System.out.println("stub server: serving http on port 80 and https on port 443");
    }

    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            keys.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEY_STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    private static void answer(HttpExchange exchange, String scheme) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String host = exchange.getRequestHeaders().getFirst("Host");
        int status = 200;
        String type = "application/json";
        Path image = path.startsWith(IMAGES) ? WALLPAPERS.resolve(path.substring(IMAGES.length())) : null;
        byte[] body;
        if (path.equals(BASE + "conf.php")) {
            String entry = conf().getProperty(query.getOrDefault("pkg", ""));
            if (entry == null) {
                status = 404;
                body = "no config for this package".getBytes(StandardCharsets.UTF_8);
            } else {
                body = ("{\"kasih\":[" + entry + "]}").getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.equals(BASE + "list.php")) {
            String id = query.getOrDefault("id", "");
            List<String> wallpapers = new ArrayList<>();
            for (String file : images(id)) {
                wallpapers.add("{\"imageurl\":\"" + scheme + "://" + host + IMAGES + id + "/" + file + "\"}");
            }
            body = ("{\"wallpapers\":[" + String.join(",", wallpapers) + "]}").getBytes(StandardCharsets.UTF_8);
        } else if (image != null && Files.isRegularFile(image)) {
            type = "image/png";
            body = Files.readAllBytes(image);
        } else {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("stub server: " + exchange.getRequestMethod() + " " + scheme + "://" + host
                + exchange.getRequestURI() + " (kode: " + exchange.getRequestHeaders().getFirst("kode") + ") -> "
                + status + (type.equals("application/json") ? " " + new String(body, StandardCharsets.UTF_8) : ""));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** Read for each request, so that an edit of the data file shows at once. */
    private static Properties conf() throws IOException {
        Properties conf = new Properties();
        try (Reader in = Files.newBufferedReader(CONF, StandardCharsets.UTF_8)) {
            conf.load(in);
        }
        return conf;
    }

    private static List<String> images(String id) throws IOException {
        Path folder = WALLPAPERS.resolve(id);
        List<String> images = new ArrayList<>();
        if (!id.isEmpty() && Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.list(folder)) {
                files.map(file -> file.getFileName().toString()).filter(name -> name.endsWith(".png")).sorted()
                        .forEach(images::add);
            }
        }
        return images;
    }

    /**
     * Starts the server from the stubs folder named by the system property stubs.dir, in a process
     * of its own that ends with this JVM, unless a server already answers on port 80; its output
     * joins this JVM's. Called once per test JVM and by host.Launcher.
     */
    public static synchronized void ensureRunning() throws Exception {
        if (answers()) {
            return;
        }
        File stubs = new File(System.getProperty("stubs.dir"));
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        final Process server = new ProcessBuilder(java, "-cp", new File(stubs, "target/classes").getPath(),
                StubServer.class.getName()).directory(stubs).redirectErrorStream(true).start();
        Thread output = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    System.out.println(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        output.setDaemon(true);
        output.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.destroy();
            try {
                server.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }));
        for (int tries = 0; !answers(); tries++) {
            if (!server.isAlive() || tries == 100) {
                throw new IllegalStateException("the stub server did not start");
            }
            Thread.sleep(100);
        }
    }

    private static boolean answers() {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 80)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
