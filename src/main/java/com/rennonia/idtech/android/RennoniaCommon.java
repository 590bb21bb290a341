package com.rennonia.idtech.android;

import java.util.UUID;

public class RennoniaCommon {

  /**
   * Returns a new id for one exchange with the server: the given name, a dash and a random UUID.
   */
  public static String createExchangeChainId(String name) {
    return name + "-" + UUID.randomUUID();
  }
}
