/*
 * Matches a device whose advertised name is a fixed prefix followed by the given five-character
 * suffix, and rebuilds that full name on each call. The scan filter and the per-device check both
 * use the same built name, so they agree on which name counts. Equality and hashing use only the
 * suffix.
 */
package com.rennonia.idtech.android.bluetooth.scan.strategy;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

import java.util.Objects;

public class BluetoothLast5ScanResult implements BluetoothScanResultStrategy {

  private static final String IDTECH_PREFIX = "IDTECH-VP3300-";

  /**
   * Neither length nor content is checked, and the value is appended as is, so a null suffix
   * yields the prefix followed by the text "null".
   */
  private String lastFiveDigitsOfDeviceSerialNumber;

  public BluetoothLast5ScanResult(String lastFiveDigitsOfDeviceSerialNumber) {
    this.lastFiveDigitsOfDeviceSerialNumber = lastFiveDigitsOfDeviceSerialNumber;
  }

  @Override
  public boolean isValidScanResult(BluetoothDevice bluetoothDevice) {
    if (bluetoothDevice.getName() == null || bluetoothDevice.getName().equals("")) {
      return false;
    }
    if(bluetoothDevice.getName().equals(getFullFriendlyName())){
      return true;
    } else {
      return false;
    }
  }

  @Override
  public ScanFilter createScanFilter() {
    return new ScanFilter.Builder()
      .setDeviceName(this.getFullFriendlyName())
      //only match peripherals advertising this service uuid whose name ends with the last 5 digits of the serial number
      .setServiceUuid(ParcelUuid.fromString("00001820-0000-1000-8000-00805f9b34fb"))
      .setDeviceName(this.getFullFriendlyName())
      .build();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BluetoothLast5ScanResult)) return false;
    BluetoothLast5ScanResult that = (BluetoothLast5ScanResult) o;
    return Objects.equals(lastFiveDigitsOfDeviceSerialNumber, that.lastFiveDigitsOfDeviceSerialNumber);
  }

  @Override
  public int hashCode() {
    return Objects.hash(lastFiveDigitsOfDeviceSerialNumber);
  }

  /**
   * For suffix "33001" this returns the prefix with "33001" appended, and the device name must
   * equal that exact string to match.
   */
  public String getFullFriendlyName() {
    return IDTECH_PREFIX + lastFiveDigitsOfDeviceSerialNumber;
  }
}
