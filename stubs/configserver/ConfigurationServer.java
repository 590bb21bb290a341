/*
 * Stand-in for the configuration server, which can't be had here: a small HTTPS server on
 * localhost that serves GET /rest/v2/android/devices/{manufacturer}/{model} from a JSON file of
 * devices (stubs/devices.json unless another is given). 200 and the listed entry, 404 when the
 * device is not listed, 401 when the public-key header is missing or empty.
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ConfigurationServer implements AutoCloseable {

  private static final String PATH = "/rest/v2/android/devices/";
  private static final char[] PASSWORD = "stub-only".toCharArray();

  private final List<Map<String, String>> devices;
  private final SSLContext sslContext;
  private final HttpsServer server;

  public ConfigurationServer(Path devicesFile) throws Exception {
    devices = new Gson().fromJson(Files.readString(devicesFile),
      new TypeToken<List<Map<String, String>>>() { }.getType());
    sslContext = createSslContext();
    server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
    server.createContext(PATH, this::handle);
    server.start();
  }

  public ConfigurationServer() throws Exception {
    this(Path.of("stubs", "devices.json"));
  }

  public String getBaseUrl() {
    return "https://localhost:" + server.getAddress().getPort();
  }

  /** Trusts this server's certificate, for HttpsURLConnection.setDefaultSSLSocketFactory. */
  public SSLContext getSslContext() {
    return sslContext;
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String publicKey = exchange.getRequestHeaders().getFirst("public-key");
    String[] device = exchange.getRequestURI().getPath().substring(PATH.length()).split("/", -1);
    if (publicKey == null || publicKey.isEmpty()) {
      respond(exchange, 401, "{\"error\":\"missing public-key\"}");
    } else {
      Map<String, String> found = null;
      for (Map<String, String> entry : devices) {
        if (device.length == 2 && device[0].equals(entry.get("manufacturer"))
          && device[1].equals(entry.get("model"))) {
          found = entry;
        }
      }
      if (found == null) {
        respond(exchange, 404, "{\"error\":\"device not found\"}");
      } else {
        respond(exchange, 200, new Gson().toJson(found));
      }
    }
  }

  private static void respond(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Makes a certificate for localhost with the JDK's keytool, in a temporary keystore. */
  private static SSLContext createSslContext() throws Exception {
    File keystore = File.createTempFile("configserver", ".p12");
    keystore.delete();
    keystore.deleteOnExit();
    String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
    Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost",
      "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
      "-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", keystore.getPath(),
      "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
      .redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (process.waitFor() != 0) {
      throw new IOException("keytool failed: " + output);
    }
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keystore)) {
      keyStore.load(in, PASSWORD);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore, PASSWORD);
    TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagers.init(keyStore);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
    return context;
  }
}
