/*
 * Builds the navigation action from the prefecture screen to the touring road list, carrying a
 * prefecture code and name. The two string arguments live in a HashMap and are rejected with
 * IllegalArgumentException if null. getArguments copies them into a Bundle, and getActionId names
 * the action. equals, hashCode and toString use both arguments plus the action id, so directions
 * with equal values compare equal.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

import java.util.HashMap;

public class TouringRoadPrefectureFragmentDirections {
   private TouringRoadPrefectureFragmentDirections() {
   }

   public static TouringRoadPrefectureFragmentDirections.ToTouringRoadList toTouringRoadList(String prefectureCode, String prefectureName) {
      return new TouringRoadPrefectureFragmentDirections.ToTouringRoadList(prefectureCode, prefectureName);
   }

   public static class ToTouringRoadList implements NavDirections {
      /**
       * Keyed by argument name. The constructor fills both keys and the setters only replace them,
       * so both keys are always present.
       */
      private final HashMap arguments;

      private ToTouringRoadList(String prefectureCode, String prefectureName) {
         this.arguments = new HashMap();
         // The checks run in order, so a null code throws before the name is examined and no
         // instance is left with a missing argument.
         if (prefectureCode == null) {
            throw new IllegalArgumentException("Argument \"prefectureCode\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("prefectureCode", prefectureCode);
            if (prefectureName == null) {
               throw new IllegalArgumentException("Argument \"prefectureName\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("prefectureName", prefectureName);
            }
         }
      }

      /**
       * Returns this so calls can be chained. For example, toTouringRoadList("01",
       * "A").setPrefectureCode("02") ends with code "02" and name "A".
       */
      public TouringRoadPrefectureFragmentDirections.ToTouringRoadList setPrefectureCode(String prefectureCode) {
         if (prefectureCode == null) {
            throw new IllegalArgumentException("Argument \"prefectureCode\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("prefectureCode", prefectureCode);
            return this;
         }
      }

      public TouringRoadPrefectureFragmentDirections.ToTouringRoadList setPrefectureName(String prefectureName) {
         if (prefectureName == null) {
            throw new IllegalArgumentException("Argument \"prefectureName\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("prefectureName", prefectureName);
            return this;
         }
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // Each key is copied only if present; under the constructor's rules both always are, so
         // the Bundle holds both strings under the same names.
         if (this.arguments.containsKey("prefectureCode")) {
            String prefectureCode = (String)this.arguments.get("prefectureCode");
            __result.putString("prefectureCode", prefectureCode);
         }

         if (this.arguments.containsKey("prefectureName")) {
            String prefectureName = (String)this.arguments.get("prefectureName");
            __result.putString("prefectureName", prefectureName);
         }

         return __result;
      }

      @Override
      public int getActionId() {
         // A NavController reads this id and getArguments when navigating with these directions.
         return R.id.toTouringRoadList;
      }

      public String getPrefectureCode() {
         return (String)this.arguments.get("prefectureCode");
      }

      public String getPrefectureName() {
         return (String)this.arguments.get("prefectureName");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            TouringRoadPrefectureFragmentDirections.ToTouringRoadList that = (TouringRoadPrefectureFragmentDirections.ToTouringRoadList)object;
            // Key presence is compared first. Values are then compared null-safely, so two nulls
            // match and a null never equals a string.
            if (this.arguments.containsKey("prefectureCode") != that.arguments.containsKey("prefectureCode")) {
               return false;
            } else if (this.getPrefectureCode() != null) {
               if (!this.getPrefectureCode().equals(that.getPrefectureCode())) {
                  return false;
               }
            } else if (that.getPrefectureCode() != null) {
               return false;
            }

            if (this.arguments.containsKey("prefectureName") != that.arguments.containsKey("prefectureName")) {
               return false;
            } else if (this.getPrefectureName() != null) {
               if (!this.getPrefectureName().equals(that.getPrefectureName())) {
                  return false;
               }
            } else if (that.getPrefectureName() != null) {
               return false;
            }

            // Compared last, although for this class the id is always the same constant.
            return this.getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // Hash with a multiplier of 31 over code, name and action id, where null counts as 0, so
         // objects that are equal under equals hash the same.
         int result = 1;
         result = 31 * result + (this.getPrefectureCode() != null ? this.getPrefectureCode().hashCode() : 0);
         result = 31 * result + (this.getPrefectureName() != null ? this.getPrefectureName().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public String toString() {
         // Yields, for example, ToTouringRoadList(actionId=<id>){prefectureCode=01,
         // prefectureName=A}.
         return "ToTouringRoadList(actionId=" + this.getActionId() + "){prefectureCode=" + this.getPrefectureCode() + ", prefectureName=" + this.getPrefectureName() + "}";
      }
   }
}
