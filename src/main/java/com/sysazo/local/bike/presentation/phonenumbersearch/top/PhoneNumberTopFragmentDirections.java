/*
 * Creates the NavDirections for the one action leaving the phone number top screen. The entered
 * number is stored under the key "number" and copied into a fresh Bundle each time the arguments
 * are read.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.top;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

import java.util.HashMap;

/**
 * Where the phone number top screen leads: the result screen for the number entered.
 */
public class PhoneNumberTopFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only entry point.
   */
  private PhoneNumberTopFragmentDirections() {
  }

  @NonNull
  public static ToPhoneNumberResult toPhoneNumberResult(@NonNull String number) {
    return new ToPhoneNumberResult(number);
  }

  public static class ToPhoneNumberResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPhoneNumberResult(@NonNull String number) {
      // The annotation is not enforced at run time, so a null number fails here with
      // IllegalArgumentException instead of later at the destination.
      if (number == null) {
        throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("number", number);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to a returned bundle do not affect the
      // stored argument.
      Bundle __outBundle = new Bundle();
      __outBundle.putString("number", (String) arguments.get("number"));
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toPhoneNumberResult;
    }

    @NonNull
    public String getNumber() {
      return (String) arguments.get("number");
    }
  }
}
