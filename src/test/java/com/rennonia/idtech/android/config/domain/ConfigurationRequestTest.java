/*
 * Checks that ConfigurationRequest reports itself configured only while all six step flags are
 * set, and that clearing any one flag afterwards makes it unconfigured again.
 */
package com.rennonia.idtech.android.config.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rennonia.idtech.android.domain.CommunicationRequest;

import org.junit.Test;

public class ConfigurationRequestTest {

    @Test
    public void configuredOnlyWhileAllSixStepsAreDone() {
        ConfigurationRequest request = new ConfigurationRequest(new CommunicationRequest("https://localhost", "key"));
        assertFalse(request.isConfigured());
        request.setDisableAutoPollConfigured(true);
        request.setMajorConfigurationConfigured(true);
        request.setDefaultTerminalTagsConfigured(true);
        request.setClockConfigured(true);
        request.setContactAidsConfigured(true);
        assertFalse(request.isConfigured());
        // The contact CAPK step is the last one missing, so setting it alone turns the result
        // true.
        request.setContactCapkConfigured(true);
        assertTrue(request.isConfigured());
        request.setClockConfigured(false);
        assertFalse(request.isConfigured());
    }
}
