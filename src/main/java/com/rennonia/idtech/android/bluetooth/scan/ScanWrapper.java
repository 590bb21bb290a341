/*
 * Builds the inputs for a Bluetooth LE scan: a one-filter list taken from the given strategy, and
 * settings for fast, unbatched discovery.
 */
package com.rennonia.idtech.android.bluetooth.scan;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.rennonia.idtech.android.domain.connection.BluetoothScanResultStrategy;

import java.util.ArrayList;
import java.util.List;

public class ScanWrapper {

  public List<ScanFilter> createScanFilter(BluetoothScanResultStrategy bluetoothScanResultStrategy) {
    final List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
    scanFilters.add(bluetoothScanResultStrategy.createScanFilter());
    return scanFilters;
  }

  /**
   * A report delay of zero delivers each result as soon as it is found instead of batching
   * results.
   */
  public ScanSettings getScanSettings() {
    return new ScanSettings.Builder()
      .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
      .setReportDelay(0L)
      .build();
  }
}
