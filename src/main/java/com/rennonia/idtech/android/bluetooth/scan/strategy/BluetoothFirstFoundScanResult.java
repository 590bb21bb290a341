package com.rennonia.idtech.android.bluetooth.scan.strategy;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

/**
 * Used to connect to any device that begins with IDTECH.  This is
 * useful for a merchant that is fairly certain they are using only one reader.
 */
public class BluetoothFirstFoundScanResult implements BluetoothScanResultStrategy {

  private static final String IDTECH_PREFIX = "IDTECH";

  @Override
  public boolean isValidScanResult(BluetoothDevice bluetoothDevice) {
    // Unnamed devices are rejected. Any name starting with IDTECH is accepted, so the first such
    // reader seen wins.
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
   * The class holds no state, so every instance equals every other and shares one hash code.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BluetoothFirstFoundScanResult)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return BluetoothFirstFoundScanResult.class.hashCode();
  }


}
