package com.rennonia.idtech.android.bluetooth.scan.strategy;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

/**
 * Used to just connect to any idtech device.  This is useful for development where
 * it is possible a merchant may be using two devices or if the user is at the play around
 * stage.
 */
public class BluetoothSearchScanResult implements  BluetoothScanResultStrategy {

  private static final String IDTECH_PREFIX = "IDTECH";

  @Override
  public boolean isValidScanResult(BluetoothDevice bluetoothDevice) {
    // Accepts any device whose name starts with IDTECH and rejects unnamed ones. Its scan filter
    // narrows results only by the service UUID.
    if (bluetoothDevice.getName() == null || bluetoothDevice.getName().equals("")) {
      return false;
    }
    if (bluetoothDevice.getName().startsWith(IDTECH_PREFIX)) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public ScanFilter createScanFilter() {
    return new ScanFilter.Builder()
      //only match peripherals advertising this service uuid
      .setServiceUuid(ParcelUuid.fromString("00001820-0000-1000-8000-00805f9b34fb"))
      .build();
  }

  /**
   * The class is stateless, so every instance equals every other and shares one hash code.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BluetoothSearchScanResult)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return BluetoothSearchScanResult.class.hashCode();
  }

}
