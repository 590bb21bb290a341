/*
 * Checks each Bluetooth scan strategy against Robolectric devices whose address and name the test
 * sets, and checks the ScanFilter each strategy builds. A strategy built for a name or an address
 * filters on it, while the first-found and search strategies filter on nothing but the shared
 * service UUID. A last group checks that ScanWrapper turns a strategy into a one-element filter
 * list and builds low-latency settings.
 */
package com.rennonia.idtech.android.bluetooth.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import com.rennonia.idtech.android.bluetooth.scan.strategy.BluetoothDeviceAddressScanResult;
import com.rennonia.idtech.android.bluetooth.scan.strategy.BluetoothFirstFoundScanResult;
import com.rennonia.idtech.android.bluetooth.scan.strategy.BluetoothFriendlyNameScanResult;
import com.rennonia.idtech.android.bluetooth.scan.strategy.BluetoothLast5ScanResult;
import com.rennonia.idtech.android.bluetooth.scan.strategy.BluetoothSearchScanResult;
import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanStrategiesTest {

  /**
   * Every strategy's filter is expected to carry this service UUID, whatever else it narrows on.
   */
  private static final ParcelUuid SERVICE = ParcelUuid.fromString("00001820-0000-1000-8000-00805f9b34fb");
  /**
   * The full advertised reader name. The last-5 strategy must rebuild exactly this from "33001".
   */
  private static final String READER = "IDTECH-VP3300-33001";

  /**
   * Each call makes a distinct device from a distinct address, and names it through the
   * Robolectric shadow.
   */
  private static BluetoothDevice device(String address, String name) {
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    shadowOf(device).setName(name);
    return device;
  }

  @Test
  public void addressStrategyAcceptsOnlyThatAddress() {
    BluetoothDeviceAddressScanResult strategy = new BluetoothDeviceAddressScanResult("00:11:22:33:44:55");
    // The address alone decides: a matching address with the name "other" passes, and the reader's
    // name on a different address fails.
    assertTrue(strategy.isValidScanResult(device("00:11:22:33:44:55", "other")));
    assertFalse(strategy.isValidScanResult(device("00:11:22:33:44:56", READER)));
    BluetoothDevice addressLess = device("00:11:22:33:44:57", READER);
    // getRemoteDevice accepts only a well-formed address, so the private mAddress field is set by
    // reflection to get an empty one. The empty address must not match even a strategy built for
    // "".
    ReflectionHelpers.setField(addressLess, "mAddress", "");
    assertFalse(new BluetoothDeviceAddressScanResult("").isValidScanResult(addressLess));

    ScanFilter filter = strategy.createScanFilter();
    assertEquals("00:11:22:33:44:55", filter.getDeviceAddress());
    assertEquals(SERVICE, filter.getServiceUuid());
  }

  @Test
  public void friendlyNameStrategyAcceptsOnlyThatExactName() {
    BluetoothFriendlyNameScanResult strategy = new BluetoothFriendlyNameScanResult(READER);
    assertTrue(strategy.isValidScanResult(device("00:11:22:33:44:55", READER)));
    // Differs from READER only in case, so the name comparison is expected to be case-sensitive.
    assertFalse(strategy.isValidScanResult(device("00:11:22:33:44:56", "idtech-vp3300-33001")));
    // A null expected name must not match a device whose name is also null.
    assertFalse(new BluetoothFriendlyNameScanResult(null).isValidScanResult(device("00:11:22:33:44:57", null)));

    ScanFilter filter = strategy.createScanFilter();
    assertEquals(READER, filter.getDeviceName());
    assertEquals(SERVICE, filter.getServiceUuid());
  }

  @Test
  public void last5StrategyBuildsTheFullNameFromTheSerialSuffix() {
    BluetoothLast5ScanResult strategy = new BluetoothLast5ScanResult("33001");
    assertTrue(strategy.isValidScanResult(device("00:11:22:33:44:55", READER)));
    // Differs only in the last digit of the suffix. The empty name that follows must also fail.
    assertFalse(strategy.isValidScanResult(device("00:11:22:33:44:56", "IDTECH-VP3300-33002")));
    assertFalse(strategy.isValidScanResult(device("00:11:22:33:44:57", "")));

    ScanFilter filter = strategy.createScanFilter();
    assertEquals(READER, filter.getDeviceName());
    assertEquals(SERVICE, filter.getServiceUuid());
  }

  @Test
  public void firstFoundAndSearchStrategiesAcceptAnyIdtechReader() {
    // Both strategies are held to the same expectations, so each assertion below runs twice.
    for (BluetoothScanResultStrategy strategy
      : new BluetoothScanResultStrategy[] {new BluetoothFirstFoundScanResult(), new BluetoothSearchScanResult()}) {
      assertTrue(strategy.isValidScanResult(device("00:11:22:33:44:55", "IDTECH-VP3300-12345")));
      assertFalse(strategy.isValidScanResult(device("00:11:22:33:44:56", "Headphones")));
      // A device with no name is rejected rather than treated as a match.
      assertFalse(strategy.isValidScanResult(device("00:11:22:33:44:57", null)));

      ScanFilter filter = strategy.createScanFilter();
      // Neither a name nor an address is set, so a scan with this filter reports any device
      // advertising the service UUID.
      assertNull(filter.getDeviceName());
      assertNull(filter.getDeviceAddress());
      assertEquals(SERVICE, filter.getServiceUuid());
    }
    // A set of size 1 means two separate instances are equal and share a hash code, so these
    // strategies compare by type rather than by identity.
    assertEquals(1, new HashSet<>(Arrays.asList(new BluetoothFirstFoundScanResult(), new BluetoothFirstFoundScanResult())).size());
    assertEquals(1, new HashSet<>(Arrays.asList(new BluetoothSearchScanResult(), new BluetoothSearchScanResult())).size());
  }

  @Test
  public void scanWrapperBuildsOneFilterAndLowLatencySettings() {
    ScanWrapper scanWrapper = new ScanWrapper();
    // The list is expected to hold exactly the strategy's own filter, with the full reader name.
    List<ScanFilter> filters = scanWrapper.createScanFilter(new BluetoothLast5ScanResult("33001"));
    assertEquals(1, filters.size());
    assertEquals(READER, filters.get(0).getDeviceName());

    ScanSettings settings = scanWrapper.getScanSettings();
    assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, settings.getScanMode());
    assertEquals(0L, settings.getReportDelayMillis());
  }
}
