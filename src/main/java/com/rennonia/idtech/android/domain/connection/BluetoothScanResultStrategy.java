package com.rennonia.idtech.android.domain.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;

/**
 * Decides which scanned reader to accept, and builds the scan filter that narrows the scan to it.
 */
public interface BluetoothScanResultStrategy {

    boolean isValidScanResult(BluetoothDevice bluetoothDevice);

    ScanFilter createScanFilter();
}
