/*
 * Holds the two boolean navigation arguments of the mail setting screen, isRegistrationFlow and
 * isNew, in a name-to-value map. fromBundle and fromSavedStateHandle read them and put false for
 * any absent key. toBundle and toSavedStateHandle write both keys back, also using false for
 * absent ones. Builder starts empty or copies an instance, and build passes its map to the private
 * constructor. equals, hashCode and toString read through the getters, so a missing key acts like
 * false, except that equals also compares key presence.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmergencyCallMailSettingFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed Booleans. Maps from fromBundle or
   * fromSavedStateHandle always hold both keys; maps from Builder hold only the keys that were
   * set.
   */
  private final HashMap arguments = new HashMap();

  private EmergencyCallMailSettingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EmergencyCallMailSettingFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later Builder changes do not reach an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EmergencyCallMailSettingFragmentArgs fromBundle(Bundle bundle) {
    EmergencyCallMailSettingFragmentArgs __result = new EmergencyCallMailSettingFragmentArgs();
      // Gives the bundle this class's loader before any value is read out of it.
      bundle.setClassLoader(EmergencyCallMailSettingFragmentArgs.class.getClassLoader());
      // Example: a bundle holding only isNew=true yields isRegistrationFlow=false and isNew=true.
      if (bundle.containsKey("isRegistrationFlow")) {
        boolean isRegistrationFlow;
        isRegistrationFlow = bundle.getBoolean("isRegistrationFlow");
        __result.arguments.put("isRegistrationFlow", isRegistrationFlow);
      } else {
        __result.arguments.put("isRegistrationFlow", Boolean.FALSE);
      }
      if (bundle.containsKey("isNew")) {
        boolean isNew;
        isNew = bundle.getBoolean("isNew");
        __result.arguments.put("isNew", isNew);
      } else {
        __result.arguments.put("isNew", Boolean.FALSE);
      }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EmergencyCallMailSettingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    EmergencyCallMailSettingFragmentArgs __result = new EmergencyCallMailSettingFragmentArgs();
    if (savedStateHandle.contains("isRegistrationFlow")) {
      boolean isRegistrationFlow;
      // If the key is present but holds null, unboxing throws NullPointerException; if it holds a
      // non-Boolean, the cast throws ClassCastException.
      isRegistrationFlow = (Boolean) savedStateHandle.get("isRegistrationFlow");
      __result.arguments.put("isRegistrationFlow", isRegistrationFlow);
    } else {
      __result.arguments.put("isRegistrationFlow", Boolean.FALSE);
    }
    if (savedStateHandle.contains("isNew")) {
      boolean isNew;
      isNew = (Boolean) savedStateHandle.get("isNew");
      __result.arguments.put("isNew", isNew);
    } else {
      __result.arguments.put("isNew", Boolean.FALSE);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsRegistrationFlow() {
    // Returns the false default when the key is absent.
    if (!arguments.containsKey("isRegistrationFlow")) {
      return false;
    }
    return (boolean) arguments.get("isRegistrationFlow");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNew() {
    // Same absent-key default of false as getIsRegistrationFlow.
    if (!arguments.containsKey("isNew")) {
      return false;
    }
    return (boolean) arguments.get("isNew");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isRegistrationFlow")) {
      boolean isRegistrationFlow = (boolean) arguments.get("isRegistrationFlow");
      __result.putBoolean("isRegistrationFlow", isRegistrationFlow);
    } else {
      // Absent keys are written as false, so the result always carries both keys.
      __result.putBoolean("isRegistrationFlow", false);
    }
    if (arguments.containsKey("isNew")) {
      boolean isNew = (boolean) arguments.get("isNew");
      __result.putBoolean("isNew", isNew);
    } else {
      __result.putBoolean("isNew", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing both keys into a new handle with false for absent ones.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isRegistrationFlow")) {
      boolean isRegistrationFlow = (boolean) arguments.get("isRegistrationFlow");
      __result.set("isRegistrationFlow", isRegistrationFlow);
    } else {
      __result.set("isRegistrationFlow", false);
    }
    if (arguments.containsKey("isNew")) {
      boolean isNew = (boolean) arguments.get("isNew");
      __result.set("isNew", isNew);
    } else {
      __result.set("isNew", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EmergencyCallMailSettingFragmentArgs that = (EmergencyCallMailSettingFragmentArgs) object;
    // Key presence is compared before values. So a Builder-made instance that never set isNew
    // differs from one with isNew=false, even though both getters return false.
    if (arguments.containsKey("isRegistrationFlow") != that.arguments.containsKey("isRegistrationFlow")) {
      return false;
    }
    if (getIsRegistrationFlow() != that.getIsRegistrationFlow()) {
      return false;
    }
    if (arguments.containsKey("isNew") != that.arguments.containsKey("isNew")) {
      return false;
    }
    if (getIsNew() != that.getIsNew()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only getter values, so the two instances above share a hash, which equals permits.
    // Example: isRegistrationFlow=true and isNew=false give 31*1+1=32, then 31*32+0=992.
    int result = 1;
    result = 31 * result + (getIsRegistrationFlow() ? 1 : 0);
    result = 31 * result + (getIsNew() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmergencyCallMailSettingFragmentArgs{"
        + "isRegistrationFlow=" + getIsRegistrationFlow()
        + ", isNew=" + getIsNew()
        + "}";
  }

  /**
   * Mutable helper for assembling arguments. The copy constructor takes the original's entries,
   * and each setter returns this for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EmergencyCallMailSettingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public EmergencyCallMailSettingFragmentArgs build() {
      // The constructor copies this map, so the Builder can still be changed and reused after
      // build.
      return new EmergencyCallMailSettingFragmentArgs(arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder setIsRegistrationFlow(boolean isRegistrationFlow) {
      this.arguments.put("isRegistrationFlow", isRegistrationFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setIsNew(boolean isNew) {
      this.arguments.put("isNew", isNew);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsRegistrationFlow() {
      // Returns the false default when the key is absent.
      if (!arguments.containsKey("isRegistrationFlow")) {
        return false;
      }
      return (boolean) arguments.get("isRegistrationFlow");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsNew() {
      if (!arguments.containsKey("isNew")) {
        return false;
      }
      return (boolean) arguments.get("isNew");
    }
  }
}
