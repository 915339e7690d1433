/*
 * Carries two navigation arguments for a member course web view screen in a private HashMap: a
 * MemberCoursePageType under "courseType" and a MemberPageInductionType under "inductionType".
 * fromBundle and fromSavedStateHandle read each key, reject a value explicitly stored as null, and
 * put PRO or NONE when the key is missing, so instances they build always hold both keys. toBundle
 * and toSavedStateHandle write the map back under the same keys. The Builder copies or fills a map
 * for build(). equals, hashCode and toString all read through the two getters.
 */
package com.sysazo.local.bike.presentation.courseintroduction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MemberCourseIntroductionWebViewFragmentArgs implements NavArgs {
  /**
   * Keys are the literal argument names. The map is a raw HashMap, so every read casts, and a
   * value of another type stored under a key would fail only at the getter's cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which then put both keys themselves.
   */
  private MemberCourseIntroductionWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MemberCourseIntroductionWebViewFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setter calls on the Builder do not
    // change an instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MemberCourseIntroductionWebViewFragmentArgs fromBundle(Bundle bundle) {
    MemberCourseIntroductionWebViewFragmentArgs __result = new MemberCourseIntroductionWebViewFragmentArgs();
    // checks whether the bundle carries the argument
    bundle.setClassLoader(MemberCourseIntroductionWebViewFragmentArgs.class.getClassLoader());
    // A missing key gets the default below. A present key must hold a non-null value or the method
    // throws, so a Bundle that maps "courseType" to null is not treated like a missing key.
    if (bundle.containsKey("courseType")) {
      MemberCoursePageType courseType;
      // The check depends only on the class, so it gives the same outcome on every call, and on
      // failure the method throws before reading the value. An object of another type stored under
      // the key throws ClassCastException at the cast below.
      if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
        courseType = (MemberCoursePageType) bundle.get("courseType");
      } else {
        throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("courseType", courseType);
    } else {
      // Default when the caller passed no course type.
      __result.arguments.put("courseType", (MemberCoursePageType) MemberCoursePageType.PRO);
    }
    // Same read, null rule and default handling as for courseType, with NONE as the default.
    if (bundle.containsKey("inductionType")) {
      MemberPageInductionType inductionType;
      if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
        inductionType = (MemberPageInductionType) bundle.get("inductionType");
      } else {
        throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inductionType", inductionType);
    } else {
      __result.arguments.put("inductionType", (MemberPageInductionType) MemberPageInductionType.NONE);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MemberCourseIntroductionWebViewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MemberCourseIntroductionWebViewFragmentArgs __result = new MemberCourseIntroductionWebViewFragmentArgs();
    // SavedStateHandle holds the objects directly, so there is no Parcelable/Serializable check or
    // class-loader step here. The null rule and the PRO default match fromBundle.
    if (savedStateHandle.contains("courseType")) {
      MemberCoursePageType courseType;
      courseType = (MemberCoursePageType) savedStateHandle.get("courseType");
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("courseType", courseType);
    } else {
      __result.arguments.put("courseType", (MemberCoursePageType) MemberCoursePageType.PRO);
    }
    // Same rules as for courseType, with NONE as the default.
    if (savedStateHandle.contains("inductionType")) {
      MemberPageInductionType inductionType;
      inductionType = (MemberPageInductionType) savedStateHandle.get("inductionType");
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inductionType", inductionType);
    } else {
      __result.arguments.put("inductionType", (MemberPageInductionType) MemberPageInductionType.NONE);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public MemberCoursePageType getCourseType() {
    // Returns null only for an instance built from a Builder whose setter was never called,
    // because factory-built instances always hold the key.
    return (MemberCoursePageType) arguments.get("courseType");
  }

  @SuppressWarnings("unchecked")
  public MemberPageInductionType getInductionType() {
    return (MemberPageInductionType) arguments.get("inductionType");
  }

  /**
   * Writes both keys into a new Bundle, and a missing key is written as its default (PRO, NONE),
   * so fromBundle(toBundle()) yields the same two values.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("courseType")) {
      MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
      // Uses putParcelable if the enum type implements Parcelable and putSerializable otherwise. A
      // null value also takes the putParcelable branch, where Parcelable.class.cast(null) yields
      // null.
      if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
        __result.putParcelable("courseType", Parcelable.class.cast(courseType));
      } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
        __result.putSerializable("courseType", Serializable.class.cast(courseType));
      } else {
        throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default goes straight to putSerializable, which requires MemberCoursePageType to be
      // Serializable.
      __result.putSerializable("courseType", MemberCoursePageType.PRO);
    }
    if (arguments.containsKey("inductionType")) {
      MemberPageInductionType inductionType = (MemberPageInductionType) arguments.get("inductionType");
      if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
        __result.putParcelable("inductionType", Parcelable.class.cast(inductionType));
      } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
        __result.putSerializable("inductionType", Serializable.class.cast(inductionType));
      } else {
        throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("inductionType", MemberPageInductionType.NONE);
    }
    return __result;
  }

  /**
   * Follows toBundle for a SavedStateHandle, with the same defaults and the same choice between
   * the Parcelable and Serializable views of each value.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("courseType")) {
      MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
      if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
        __result.set("courseType", Parcelable.class.cast(courseType));
      } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
        __result.set("courseType", Serializable.class.cast(courseType));
      } else {
        throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("courseType", (MemberCoursePageType) MemberCoursePageType.PRO);
    }
    if (arguments.containsKey("inductionType")) {
      MemberPageInductionType inductionType = (MemberPageInductionType) arguments.get("inductionType");
      if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
        __result.set("inductionType", Parcelable.class.cast(inductionType));
      } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
        __result.set("inductionType", Serializable.class.cast(inductionType));
      } else {
        throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("inductionType", (MemberPageInductionType) MemberPageInductionType.NONE);
    }
    return __result;
  }

  /**
   * Equal only if each key is present in both instances or absent in both, and the values match.
   * For example, new Builder().build() differs from fromBundle(new Bundle()) at the first presence
   * check.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MemberCourseIntroductionWebViewFragmentArgs that = (MemberCourseIntroductionWebViewFragmentArgs) object;
    if (arguments.containsKey("courseType") != that.arguments.containsKey("courseType")) {
      return false;
    }
    if (getCourseType() != null ? !getCourseType().equals(that.getCourseType()) : that.getCourseType() != null) {
      return false;
    }
    if (arguments.containsKey("inductionType") != that.arguments.containsKey("inductionType")) {
      return false;
    }
    if (getInductionType() != null ? !getInductionType().equals(that.getInductionType()) : that.getInductionType() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Folds each value into a start of 1 with factor 31, so with enum hash codes a and b the
    // result is 31*(31+a)+b. A null value counts as 0, so an instance holding no keys hashes to
    // 31*31 = 961.
    int result = 1;
    result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
    result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MemberCourseIntroductionWebViewFragmentArgs{"
        + "courseType=" + getCourseType()
        + ", inductionType=" + getInductionType()
        + "}";
  }

  /**
   * build() hands this map to the private constructor, which copies it, so one Builder can build
   * several instances that stay independent of later setter calls.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MemberCourseIntroductionWebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public MemberCourseIntroductionWebViewFragmentArgs build() {
      return new MemberCourseIntroductionWebViewFragmentArgs(arguments);
    }

    /**
     * Rejects null, so every value the Builder stores is non-null, and returns this so setters can
     * be chained.
     */
    public Builder setCourseType(MemberCoursePageType courseType) {
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courseType", courseType);
      return this;
    }

    public Builder setInductionType(MemberPageInductionType inductionType) {
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inductionType", inductionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public MemberCoursePageType getCourseType() {
      // Returns null for a key that is not yet set, because the Builder applies no defaults.
      return (MemberCoursePageType) arguments.get("courseType");
    }

    @SuppressWarnings("unchecked")
    public MemberPageInductionType getInductionType() {
      return (MemberPageInductionType) arguments.get("inductionType");
    }
  }
}
