/*
 * Shows a caller's code working against the local stub configuration server. It first fetches the
 * device configuration for one model the tests treat as listed and one they treat as unlisted. It
 * then builds the scan filters and settings for a reader chosen by the last five characters of its
 * name, checks two scanned devices against that choice, and turns one reader error code into its
 * enum constant and display message.
 */
package com.rennonia.idtech.android;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.rennonia.idtech.android.bluetooth.scan.ScanWrapper;
import com.rennonia.idtech.android.bluetooth.scan.strategy.BluetoothLast5ScanResult;
import com.rennonia.idtech.android.config.device.GetAndroidConfigurationTask;
import com.rennonia.idtech.android.config.device.domain.AndroidDeviceCommunicationRequest;
import com.rennonia.idtech.android.domain.CardReadResponseCode;

import configserver.ConfigurationServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * The README's example of a caller's code, run under Robolectric with: mvn -B test -Dtest=ReadmeExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

  @Test
  public void run() throws Exception {
    try (ConfigurationServer server = new ConfigurationServer()) {
      // Sets a JVM-wide default so that HttpsURLConnection trusts the certificate the stub server
      // made for localhost. This has to happen before any task runs, and it stays in force after
      // the try block closes the server.
      HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
      // GetAndroidConfigurationTaskTest expects SM-T510 to come back with its manufacturer and
      // model filled in, and SM-X000 to come back with null fields.
      for (String model : new String[] {"SM-T510", "SM-X000"}) {
        AndroidDeviceCommunicationRequest request =
          new AndroidDeviceCommunicationRequest(server.getBaseUrl(), "merchant-key", "samsung", model);
        // execute().get() blocks until the task has finished its work, so the models are fetched
        // one at a time.
        new GetAndroidConfigurationTask(request, response -> System.out.println("configuration for samsung/"
          + model + ": manufacturer=" + response.getManufacturer() + ", model=" + response.getModel()))
          .execute().get();
        // Runs the work queued on Robolectric's main looper, so this model's printed line comes
        // out before the next model is requested.
        shadowOf(Looper.getMainLooper()).idle();
      }
    }

    // Built from the last five characters of the reader's name only. ScanStrategiesTest expects it
    // to match and filter on the full name IDTECH-VP3300-33001.
    BluetoothLast5ScanResult strategy = new BluetoothLast5ScanResult("33001");
    ScanWrapper scanWrapper = new ScanWrapper();
    List<ScanFilter> filters = scanWrapper.createScanFilter(strategy);
    // ScanStrategiesTest expects low-latency mode and a report delay of 0 ms, which delivers each
    // result at once rather than in batches.
    ScanSettings settings = scanWrapper.getScanSettings();
    System.out.println("scan filters: " + filters.size() + ", name " + filters.get(0).getDeviceName()
      + ", service UUID " + filters.get(0).getServiceUuid());
    System.out.println("scan mode: " + settings.getScanMode() + " (low latency), report delay: "
      + settings.getReportDelayMillis() + " ms");
    // The two names differ only in their last five characters, so the first should print true and
    // the second false.
    for (String[] seen : new String[][] {{"00:11:22:33:44:55", "IDTECH-VP3300-33001"}, {"00:11:22:33:44:66", "IDTECH-VP3300-45678"}}) {
      BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(seen[0]);
      // The Robolectric shadow gives the remote device the name the strategy checks, since
      // getRemoteDevice here supplies only the address.
      shadowOf(device).setName(seen[1]);
      System.out.println(seen[1] + " accepted: " + strategy.isValidScanResult(device));
    }

    // CardReadResponseCodeTest expects this code to convert to AIP_NOT_RECEIVED, whose display
    // message is "Aip Not Received".
    CardReadResponseCode code = CardReadResponseCode.convertIDTechError(0x5010);
    System.out.println("reader error 0x5010: " + code + " (" + code.getDisplayMessage() + ")");
  }
}
