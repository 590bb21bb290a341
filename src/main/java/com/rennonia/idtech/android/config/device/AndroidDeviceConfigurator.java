/*
 * Declares one operation that takes a device communication request; implementations decide what
 * configuring involves.
 */
package com.rennonia.idtech.android.config.device;

import com.rennonia.idtech.android.config.device.domain.AndroidDeviceCommunicationRequest;

public interface AndroidDeviceConfigurator {

  void configure(AndroidDeviceCommunicationRequest androidDeviceCommunicationRequest);

}
