package com.rennonia.idtech.android.config.device.domain;

/**
 * The configuration the server returns for one Android device. A new instance holds the defaults.
 */
public class AndroidConfigurationResponse {

  private String manufacturer;
  private String model;

  public String getManufacturer() {
    return manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }
}
