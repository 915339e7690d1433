package app.analytics2;

import com.google.firebase.abt.AbtException;

import components.ComponentSupplier;
import measurement.AnalyticsBridge;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Keeps the user properties of one origin in the analytics SDK in sync with a given list.
 */
public final class UserPropertyManager {

  public final ComponentSupplier<AnalyticsBridge> analytics;

  public final String appId;

  /** Maximum number of properties; null until it has been queried. */
  public Integer maxUserProperties;

  public UserPropertyManager(ComponentSupplier<AnalyticsBridge> analytics, String appId) {
    this.analytics = analytics;
    this.appId = appId;
    this.maxUserProperties = null;
  }

  /**
   * Two properties match when name and value are equal; the other fields are ignored. A property
   * that differs only in event, timeout or time to live therefore counts as already present.
   */
  public static boolean containsProperty(
      ArrayList<UserProperty> userPropertiesList, UserProperty key) {
    String name = key.name;
    String value = key.value;

    for (UserProperty property : userPropertiesList) {
      if (property.name.equals(name) && property.value.equals(value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the given properties, removing the first of the current ones whenever the limit is reached.
   */
  public void setProperties(ArrayList<UserProperty> userPropertiesList) {

    // Current properties of this origin.
    ArrayDeque<AnalyticsBridge.UserPropertyRecord> currentProperties =
        new ArrayDeque<>(analytics.get().getProperties(appId));

    // Get the max number of properties allowed to be set at once.
    if (maxUserProperties == null) {
      // The limit is queried once and then cached for the lifetime of this manager.
      maxUserProperties = analytics.get().getPropertyLimit(appId);
    }

    for (UserProperty userProperty : userPropertiesList) {
      // Evicts from the head of the deque until there is room, so the tracked count never exceeds
      // the limit. For example, with limit 3 and current [a, b, c], setting d clears a first.
      while (currentProperties.size() >= maxUserProperties) {
        AnalyticsBridge.UserPropertyRecord propertyToRemove = currentProperties.pollFirst();
        analytics.get().clearProperty(propertyToRemove.name);
      }
      // Add the new user property.
      AnalyticsBridge.UserPropertyRecord toSet = userProperty.toRecord(appId);
      analytics.get().setProperty(toSet);
      // The record just set is appended at the tail. When more properties are given than the limit
      // allows, later iterations can evict it again.
      currentProperties.offer(toSet);
    }
  }

  /**
   * Makes the properties of this origin equal the given list. Throws AbtException when the
   * analytics supplier yields null.
   */
  public void syncUserProperties(ArrayList<Map<String, String>> userPropertyMapList)
      throws AbtException {

    checkAnalyticsAvailable();
    ArrayList<UserProperty> ourProperties = new ArrayList<>();
    for (Map<String, String> userPropertyMap : userPropertyMapList) {
      ourProperties.add(UserProperty.fromMap(userPropertyMap));
    }

    // We got an empty ourProperties, that means we need to clean up those properties
    // that are still set for this origin.
    if (ourProperties.isEmpty()) {
      checkAnalyticsAvailable();
      List<AnalyticsBridge.UserPropertyRecord> currentProperties =
          analytics.get().getProperties(appId);
      for (AnalyticsBridge.UserPropertyRecord property : currentProperties) {
        analytics.get().clearProperty(property.name);
      }
      return;
    }

    checkAnalyticsAvailable();
    List<AnalyticsBridge.UserPropertyRecord> currentUserProperties =
        analytics.get().getProperties(appId);
    ArrayList<UserProperty> currentPropertiesList = new ArrayList<>();
    for (AnalyticsBridge.UserPropertyRecord userProperty : currentUserProperties) {
      // Current values are turned into strings so they can be compared with the incoming string
      // values. A null event name becomes "" here.
      currentPropertiesList.add(
          new UserProperty(
              userProperty.name,
              String.valueOf(userProperty.value),
              userProperty.eventName == null ? "" : userProperty.eventName,
              new Date(userProperty.creationTimestamp),
              userProperty.triggerTimeout,
              userProperty.timeToLive));
    }

    // Find those properties set for this origin that are no longer valid.
    ArrayList<AnalyticsBridge.UserPropertyRecord> inactiveProperties = new ArrayList<>();
    for (UserProperty currentProperty : currentPropertiesList) {
      // A property is inactive when no incoming entry has the same name and value.
      if (!containsProperty(ourProperties, currentProperty)) {
        inactiveProperties.add(currentProperty.toRecord(appId));
      }
    }
    // Clear all inactive properties before setting new ones.
    for (AnalyticsBridge.UserPropertyRecord property : inactiveProperties) {
      // Clearing first frees slots, so setProperties evicts fewer of the remaining properties.
      analytics.get().clearProperty(property.name);
    }

    ArrayList<UserProperty> newProperties = new ArrayList<>();
    for (UserProperty property : ourProperties) {
      // Properties already set with the same name and value are not set again.
      if (!containsProperty(currentPropertiesList, property)) {
        newProperties.add(property);
      }
    }

    // Set the new user properties.
    setProperties(newProperties);
  }
  /**
   * Called before each block of bridge calls. It only checks that the supplier returns a non-null
   * bridge.
   */
  public void checkAnalyticsAvailable() throws AbtException {
    if (analytics.get() == null) {
      throw new AbtException(
          "The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }
}
