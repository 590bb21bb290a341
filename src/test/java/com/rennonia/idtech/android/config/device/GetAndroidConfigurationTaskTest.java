/*
 * Runs GetAndroidConfigurationTask against one stub configuration server that is started once for
 * the whole class and stopped after its last test. Each fetch builds a request from the server's
 * base URL, a public key and a device, waits for the task, drains the main looper, and returns
 * what the callback delivered. A listed device is expected back as the server lists it, and an
 * unlisted device or an empty key is expected to give a response holding defaults.
 */
package com.rennonia.idtech.android.config.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rennonia.idtech.android.config.device.domain.AndroidConfigurationResponse;
import com.rennonia.idtech.android.config.device.domain.AndroidDeviceCommunicationRequest;

import configserver.ConfigurationServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class GetAndroidConfigurationTaskTest {

  private static ConfigurationServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new ConfigurationServer();
    // A JVM-wide default, so every HTTPS connection in this class trusts the stub's localhost
    // certificate.
    HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
  }

  @AfterClass
  public static void stopServer() {
    server.close();
  }

  private static AndroidConfigurationResponse fetch(String publicKey, String manufacturer, String model) throws Exception {
    // Holds whatever the callback passes in. It stays null if the callback never ran.
    AtomicReference<AndroidConfigurationResponse> delivered = new AtomicReference<>();
    GetAndroidConfigurationTask task = new GetAndroidConfigurationTask(
      new AndroidDeviceCommunicationRequest(server.getBaseUrl(), publicKey, manufacturer, model), delivered::set);
    task.execute().get();
    // Draining the main looper here makes sure any callback queued there has run before delivered
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    return delivered.get();
  }

  @Test
  public void listedDeviceComesBackFromTheServer() throws Exception {
    AndroidConfigurationResponse response = fetch("merchant-key", "samsung", "SM-T510");
    assertEquals("samsung", response.getManufacturer());
    assertEquals("SM-T510", response.getModel());
  }

  @Test
  public void unlistedDeviceOrMissingKeyGivesDefaults() throws Exception {
    for (AndroidConfigurationResponse response
      : new AndroidConfigurationResponse[] {fetch("merchant-key", "samsung", "SM-X000"), fetch("", "samsung", "SM-T510")}) {
      assertNull(response.getManufacturer());
      assertNull(response.getModel());
    }
  }
}
