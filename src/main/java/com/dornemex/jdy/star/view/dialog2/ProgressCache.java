/*
 * Keeps two static maps keyed by a string, shared by all instances: one of ProgressHandle objects
 * and one of totals. register adds a handle, and evict drops both entries for a key.
 */
package com.dornemex.jdy.star.view.dialog2;

import java.util.HashMap;
import java.util.Map;

public class ProgressCache implements ProgressCacheApi {
  private final static Map<String, ProgressHandle> listeners = new HashMap<>();
  private final static Map<String, Long> totals = new HashMap<>();

  public static void evict(String key) {
    listeners.remove(key);
    totals.remove(key);
  }

  public static void register(String key, ProgressHandle progressHandle) {
    listeners.put(key, progressHandle);
  }
}
