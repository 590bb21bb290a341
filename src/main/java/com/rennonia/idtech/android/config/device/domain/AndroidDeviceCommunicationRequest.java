package com.rennonia.idtech.android.config.device.domain;

import com.rennonia.idtech.android.domain.CommunicationRequest;

/**
 * A request to the configuration server about one Android device, named by its manufacturer and
 * model.
 */
public class AndroidDeviceCommunicationRequest extends CommunicationRequest {

  private String manufacturer;
  private String model;

  public AndroidDeviceCommunicationRequest(String baseUrl, String publicKey, String manufacturer, String model) {
    super(baseUrl, publicKey);
    this.manufacturer = manufacturer;
    this.model = model;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public String getModel() {
    return model;
  }
}
