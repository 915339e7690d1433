/*
 * Builds navigation actions out of the select screen: two static factories each create a
 * NavDirections object pairing a fixed action id from R.id with arguments kept in a per-object
 * map. getArguments turns that map into a Bundle, writing custom types as Parcelable or
 * Serializable depending on what their class implements. Required arguments reject null in both
 * the constructor and their setter, so they stay present and non-null for the object's whole life;
 * the optional folderId may be absent or null.
 */
package com.sysazo.local.bike.presentation.lanrazo.select;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class LanraZoSelectFragmentDirections {
  private LanraZoSelectFragmentDirections() {
  }

  /**
   * fromType is required; folderId starts absent and can be added with setFolderId on the returned
   * object.
   */
  public static ToMyFolderEdit toMyFolderEdit(MyFolderEditFromType fromType) {
    return new ToMyFolderEdit(fromType);
  }

  public static ToLanraZoEdit toLanraZoEdit(LanraZo lanraZo) {
    return new ToLanraZoEdit(lanraZo);
  }

  public static class ToMyFolderEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyFolderEdit(MyFolderEditFromType fromType) {
      if (fromType == null) {
        throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromType", fromType);
    }

    @SuppressWarnings("unchecked")
    public ToMyFolderEdit setFolderId(String folderId) {
      this.arguments.put("folderId", folderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToMyFolderEdit setFromType(MyFolderEditFromType fromType) {
      if (fromType == null) {
        throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromType", fromType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An absent folderId still yields a null entry, so the Bundle always contains both keys.
      if (arguments.containsKey("folderId")) {
        String folderId = (String) arguments.get("folderId");
        __result.putString("folderId", folderId);
      } else {
        __result.putString("folderId", null);
      }
      if (arguments.containsKey("fromType")) {
        MyFolderEditFromType fromType = (MyFolderEditFromType) arguments.get("fromType");
        // The branch depends on MyFolderEditFromType's class, not the value, so every call takes
        // the same path; an enum type reaches the Serializable branch unless it is also
        // Parcelable, and a type implementing neither throws on every call.
        if (Parcelable.class.isAssignableFrom(MyFolderEditFromType.class) || fromType == null) {
          __result.putParcelable("fromType", Parcelable.class.cast(fromType));
        } else if (Serializable.class.isAssignableFrom(MyFolderEditFromType.class)) {
          __result.putSerializable("fromType", Serializable.class.cast(fromType));
        } else {
          throw new UnsupportedOperationException(MyFolderEditFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMyFolderEdit;
    }

    @SuppressWarnings("unchecked")
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    public MyFolderEditFromType getFromType() {
      return (MyFolderEditFromType) arguments.get("fromType");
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
      ToMyFolderEdit that = (ToMyFolderEdit) object;
      // folderId presence counts: an action that never had setFolderId called differs from one
      // given setFolderId(null).
      if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
        return false;
      }
      if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
        return false;
      }
      if (arguments.containsKey("fromType") != that.arguments.containsKey("fromType")) {
        return false;
      }
      if (getFromType() != null ? !getFromType().equals(that.getFromType()) : that.getFromType() != null) {
        return false;
      }
      // Action ids always match here, because the classes already matched and each class returns
      // one constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Expands to 29791 + 961 * folderId hash + 31 * fromType hash + action id, with silent int
      // overflow; a null folderId contributes 0.
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      result = 31 * result + (getFromType() != null ? getFromType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMyFolderEdit(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + ", fromType=" + getFromType()
          + "}";
    }
  }

  /**
   * Carries the single required lanraZo argument toward R.id.toLanraZoEdit; with no optional
   * argument, its Bundle has exactly one entry.
   */
  public static class ToLanraZoEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * lanraZo is the only argument and is required; a null fails immediately.
     */
    private ToLanraZoEdit(LanraZo lanraZo) {
      if (lanraZo == null) {
        throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lanraZo", lanraZo);
    }

    @SuppressWarnings("unchecked")
    public ToLanraZoEdit setLanraZo(LanraZo lanraZo) {
      if (lanraZo == null) {
        throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lanraZo", lanraZo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lanraZo")) {
        LanraZo lanraZo = (LanraZo) arguments.get("lanraZo");
        // As with fromType, the class of LanraZo alone picks putParcelable or putSerializable; a
        // class implementing neither makes every call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(LanraZo.class) || lanraZo == null) {
          __result.putParcelable("lanraZo", Parcelable.class.cast(lanraZo));
        } else if (Serializable.class.isAssignableFrom(LanraZo.class)) {
          __result.putSerializable("lanraZo", Serializable.class.cast(lanraZo));
        } else {
          throw new UnsupportedOperationException(LanraZo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toLanraZoEdit;
    }

    @SuppressWarnings("unchecked")
    public LanraZo getLanraZo() {
      return (LanraZo) arguments.get("lanraZo");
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
      ToLanraZoEdit that = (ToLanraZoEdit) object;
      // Never differs between two instances, since the constructor always stores the key; the real
      // comparison is LanraZo.equals on the next check.
      if (arguments.containsKey("lanraZo") != that.arguments.containsKey("lanraZo")) {
        return false;
      }
      if (getLanraZo() != null ? !getLanraZo().equals(that.getLanraZo()) : that.getLanraZo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This works out to 961 + 31 * lanraZo hash + action id, with int overflow wrapping silently.
      result = 31 * result + (getLanraZo() != null ? getLanraZo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLanraZoEdit(actionId=" + getActionId() + "){"
          + "lanraZo=" + getLanraZo()
          + "}";
    }
  }
}
