/*
 * Matches a scan against one exact advertised device name, both when building the platform scan
 * filter and when checking each reported device. The filter also requires the fixed service UUID,
 * while the per-device check compares the name alone and case-sensitively, so "ABC-1" does not
 * match "abc-1". Equality and hashing depend only on the stored name.
 */
package com.rennonia.idtech.android.bluetooth.scan.strategy;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

import java.util.Objects;

/**
 * Used to connect to exact bluetooth name (ie. IDTECH-VP3300-33001).
 */
public class BluetoothFriendlyNameScanResult implements BluetoothScanResultStrategy {

  private String fullFriendlyName;

  public BluetoothFriendlyNameScanResult(String fullFriendlyName) {
    this.fullFriendlyName = fullFriendlyName;
  }

  @Override
  public boolean isValidScanResult(BluetoothDevice bluetoothDevice) {
    // Devices that advertise no name or an empty name are rejected, even when the stored name is
    // itself empty.
    if (bluetoothDevice.getName() == null || bluetoothDevice.getName().equals("")) {
      return false;
    }
    if(bluetoothDevice.getName().equals(fullFriendlyName)){
      return true;
    } else {
      return false;
    }
  }

  @Override
  public ScanFilter createScanFilter() {
    return new ScanFilter.Builder()
      .setDeviceName(this.fullFriendlyName)
      //only match peripherals advertising this service uuid
      .setServiceUuid(ParcelUuid.fromString("00001820-0000-1000-8000-00805f9b34fb"))
      .build();

  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BluetoothFriendlyNameScanResult)) return false;
    BluetoothFriendlyNameScanResult that = (BluetoothFriendlyNameScanResult) o;
    return Objects.equals(fullFriendlyName, that.fullFriendlyName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fullFriendlyName);
  }

  public String getFullFriendlyName() {
    return fullFriendlyName;
  }
}
