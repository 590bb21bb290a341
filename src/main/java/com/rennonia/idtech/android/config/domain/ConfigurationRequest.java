/*
 * Tracks how far a device configuration has progressed for one CommunicationRequest. It holds six
 * independent completion flags, each set through its own setter in any order. isConfigured reports
 * true only once every flag has been set. The CommunicationRequest is fixed at construction and
 * has no setter.
 */
package com.rennonia.idtech.android.config.domain;

import com.rennonia.idtech.android.domain.CommunicationRequest;

public class ConfigurationRequest {

    private CommunicationRequest communicationRequest;

    /**
     * Each of the six step flags starts false, so a new request counts as unconfigured until every
     * step is marked done. A setter can also clear a flag again, which makes isConfigured false
     * once more.
     */
    private boolean disableAutoPollConfigured = false;

    private boolean majorConfigurationConfigured = false;

    private boolean defaultTerminalTagsConfigured = false;

    private boolean clockConfigured = false;

    private boolean contactAidsConfigured = false;

    private boolean contactCapkConfigured = false;

    public ConfigurationRequest(CommunicationRequest communicationRequest) {
        this.communicationRequest = communicationRequest;
    }

    public CommunicationRequest getCommunicationRequest() {
        return communicationRequest;
    }

    public boolean isDisableAutoPollConfigured() {
        return disableAutoPollConfigured;
    }

    public void setDisableAutoPollConfigured(boolean disableAutoPollConfigured) {
        this.disableAutoPollConfigured = disableAutoPollConfigured;
    }

    public boolean isMajorConfigurationConfigured() {
        return majorConfigurationConfigured;
    }

    public void setMajorConfigurationConfigured(boolean majorConfigurationConfigured) {
        this.majorConfigurationConfigured = majorConfigurationConfigured;
    }

    public boolean isDefaultTerminalTagsConfigured() {
        return defaultTerminalTagsConfigured;
    }

    public void setDefaultTerminalTagsConfigured(boolean defaultTerminalTagsConfigured) {
        this.defaultTerminalTagsConfigured = defaultTerminalTagsConfigured;
    }

    public boolean isClockConfigured() {
        return clockConfigured;
    }

    public void setClockConfigured(boolean clockConfigured) {
        this.clockConfigured = clockConfigured;
    }

    public boolean isContactAidsConfigured() {
        return contactAidsConfigured;
    }

    public void setContactAidsConfigured(boolean contactAidsConfigured) {
        this.contactAidsConfigured = contactAidsConfigured;
    }

    public boolean isContactCapkConfigured() {
        return contactCapkConfigured;
    }

    public void setContactCapkConfigured(boolean contactCapkConfigured) {
        this.contactCapkConfigured = contactCapkConfigured;
    }

    /**
     * Requires all six flags. For example, if five are true and clockConfigured is still false,
     * the result is false. Setting that last flag turns it true.
     */
    public boolean isConfigured() {

        // Each check returns false at the first unset flag. The order of the checks changes only
        // which flag ends the test, never the result.
        if (!disableAutoPollConfigured) return false;
        if (!majorConfigurationConfigured) return false;
        if (!defaultTerminalTagsConfigured) return false;
        if (!clockConfigured) return false;
        if (!contactAidsConfigured) return false;
        if (!contactCapkConfigured) return false;

        return true;
    }
}
