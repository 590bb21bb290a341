package com.rennonia.idtech.android.config.domain;

/**
 * The mobile device's response to a configuration request.
 */
public class MobileDeviceResponse {
}
