/*
 * Fetches a configuration for the current device model over HTTPS on a background thread and hands
 * it to a callback. doInBackground builds the URL from the request's base URL, manufacturer and
 * model, reads the whole body, and parses it with Gson only when the status is 200. Any other
 * outcome yields an empty default response, so the delegate always receives a non-null object.
 */
package com.rennonia.idtech.android.config.device;

import android.os.AsyncTask;
import android.util.Log;

import com.rennonia.idtech.android.RennoniaCommon;
import com.rennonia.idtech.android.config.device.domain.AndroidConfigurationResponse;
import com.rennonia.idtech.android.config.device.domain.AndroidDeviceCommunicationRequest;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class GetAndroidConfigurationTask extends AsyncTask<Void, Void, AndroidConfigurationResponse> {

  public interface AsyncResponse {
    void processFinish( AndroidConfigurationResponse output);
  }

  private static final String GENERAL_ERROR = "Android device configuration not found. Using defaults.";
  private static final String RELATIVE_PATH = "/rest/v2/android/devices";

  /**
   * Called from onPostExecute, which AsyncTask runs on the main thread after the background work
   * finishes.
   */
  public AsyncResponse delegate = null;
  private AndroidDeviceCommunicationRequest androidDeviceCommunicationRequest;

  public GetAndroidConfigurationTask(AndroidDeviceCommunicationRequest androidDeviceCommunicationRequest, AsyncResponse delegate) {
    this.androidDeviceCommunicationRequest = androidDeviceCommunicationRequest;
    this.delegate = delegate;
  }


  @Override
  protected AndroidConfigurationResponse doInBackground(Void... voids) {
    // Declared outside the try so that the finally block can disconnect it even when reading or
    // parsing fails.
    HttpsURLConnection httpsURLConnection = null;
    try {
      httpsURLConnection = createHttpsUrlConnection();
      try (BufferedReader bufferedReader = new BufferedReader(
        new InputStreamReader(httpsURLConnection.getInputStream()))) {
        String line;
        StringBuilder responseContent = new StringBuilder();
        while ((line = bufferedReader.readLine()) != null) {
          responseContent.append(line).append("\n");
        }
        // The body is read before the status is checked. For error statuses getInputStream throws,
        // so those cases reach the catch block rather than this check.
        int httpResult = httpsURLConnection.getResponseCode();
        if (httpResult == HttpURLConnection.HTTP_OK) {
          return new Gson().fromJson(responseContent.toString(), AndroidConfigurationResponse.class);
        }
        Log.d("RENNONIA", "Failed to get android device.");
      }
    } catch (Exception e) {
      // Each failure is logged here and then falls through to the default response, including a
      // malformed URL, a plain HTTP URL failing the cast, a timeout and unparseable JSON.
      Log.e("RENNONIA", GENERAL_ERROR, e);
    } finally {
      if (httpsURLConnection != null) {
        try {
          httpsURLConnection.disconnect();
        } catch (Exception e) {
          //ignore
        }
      }
    }
    return new AndroidConfigurationResponse();
  }

  private HttpsURLConnection createHttpsUrlConnection() throws IOException {
    // For manufacturer "acme" and model "x1", the path /rest/v2/android/devices/acme/x1 is
    // appended to the base URL, with both values inserted as given.
    URL url = new URL(this.androidDeviceCommunicationRequest.getBaseUrl() + RELATIVE_PATH +
      "/" + this.androidDeviceCommunicationRequest.getManufacturer() + "/" +
      this.androidDeviceCommunicationRequest.getModel());
    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
    httpsURLConnection.setRequestProperty("public-key", this.androidDeviceCommunicationRequest.getPublicKey());
    httpsURLConnection.setRequestProperty("exchangeChainId", RennoniaCommon.createExchangeChainId("peripheralConfig"));
    httpsURLConnection.setRequestProperty("Accept", "application/json");
    // Connect and read are each capped at 30 seconds, so a stalled server ends in the catch block
    // with the default response.
    httpsURLConnection.setReadTimeout(30000);
    httpsURLConnection.setConnectTimeout(30000);
    return httpsURLConnection;
  }


  @Override
  protected void onPostExecute(AndroidConfigurationResponse response) {
    delegate.processFinish(response);
  }

}
