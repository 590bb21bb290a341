/*
 * Pairs a ConfigurationRequest with the MobileDeviceResponse that answers it, so both travel
 * together as one value. Both references can be replaced through setters after construction, and
 * none of the methods checks for null.
 */
package com.rennonia.idtech.android.config.domain;

public class AsyncConfigurationResponse {

    private MobileDeviceResponse mobileDeviceResponse;
    private ConfigurationRequest configurationRequest;

    /**
     * The parameter order is request first, then response. This is the reverse of the field
     * declarations, so callers passing arguments by position must follow the constructor.
     */
    public AsyncConfigurationResponse(ConfigurationRequest configurationRequest,  MobileDeviceResponse mobileDeviceResponse) {
        this.configurationRequest = configurationRequest;
        this.mobileDeviceResponse = mobileDeviceResponse;
    }

    public MobileDeviceResponse getMobileDeviceResponse() {
        return mobileDeviceResponse;
    }

    public void setMobileDeviceResponse(MobileDeviceResponse mobileDeviceResponse) {
        this.mobileDeviceResponse = mobileDeviceResponse;
    }

    public ConfigurationRequest getConfigurationRequest() {
        return configurationRequest;
    }

    public void setConfigurationRequest(ConfigurationRequest configurationRequest) {
        this.configurationRequest = configurationRequest;
    }
}
