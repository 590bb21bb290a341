package com.rennonia.idtech.android.domain;

/**
 * What a request to the configuration server needs: its base URL and the merchant's public key.
 */
public class CommunicationRequest {

    private String baseUrl;
    private String publicKey;

    public CommunicationRequest(String baseUrl, String publicKey) {
        this.baseUrl = baseUrl;
        this.publicKey = publicKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
