/*
 * Matches a scan against one exact Bluetooth hardware address, both when building the platform
 * scan filter and when checking each device reported back. The filter also requires the fixed
 * service UUID, while isValidScanResult compares the address alone. Equality and hashing use only
 * the stored address.
 */
package com.rennonia.idtech.android.bluetooth.scan.strategy;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

import java.util.Objects;

/**
 * Used to connect to exact device.  Super useful if the bluetooth name is not unique  (ie. to broadcast the serial number).
 */
public class BluetoothDeviceAddressScanResult implements BluetoothScanResultStrategy {

  /**
   * Compared with String.equals, so the letter case must match what the platform reports for the
   * device.
   */
  private String bluetoothDeviceAddress;

  public BluetoothDeviceAddressScanResult(String bluetoothDeviceAddress) {
    this.bluetoothDeviceAddress = bluetoothDeviceAddress;
  }

  @Override
  public boolean isValidScanResult(BluetoothDevice bluetoothDevice) {
    // A device with no address or an empty address is rejected before any comparison, so a null
    // stored address can never match.
    if (bluetoothDevice.getAddress() == null || bluetoothDevice.getAddress().equals("")) {
      return false;
    }
    if (bluetoothDevice.getAddress().equals(bluetoothDeviceAddress)) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public ScanFilter createScanFilter() {
    return new ScanFilter.Builder()
      .setDeviceAddress(this.bluetoothDeviceAddress)
      //only match peripherals advertising this service uuid
      .setServiceUuid(ParcelUuid.fromString("00001820-0000-1000-8000-00805f9b34fb"))
      .build();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BluetoothDeviceAddressScanResult)) return false;
    BluetoothDeviceAddressScanResult that = (BluetoothDeviceAddressScanResult) o;
    return Objects.equals(bluetoothDeviceAddress, that.bluetoothDeviceAddress);
  }

  @Override
  public int hashCode() {
    return Objects.hash(bluetoothDeviceAddress);
  }
}
