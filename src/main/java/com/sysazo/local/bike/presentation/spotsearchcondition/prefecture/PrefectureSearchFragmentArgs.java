/*
 * Holds the single optional isShowMainMenu argument of the prefecture search screen in a
 * name-keyed map, and treats it as true wherever it is missing. fromBundle and
 * fromSavedStateHandle read it in, and the Builder assembles it in code. toBundle and
 * toSavedStateHandle write it back out under the same key, so the value survives a round trip.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.prefecture;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PrefectureSearchFragmentArgs implements NavArgs {
    /**
     * Holds either a Boolean under "isShowMainMenu" or nothing.
     */
    private final HashMap arguments = new HashMap(  );

    private PrefectureSearchFragmentArgs() {
    }


    private PrefectureSearchFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll( argumentsMap );
    }

    @NonNull

    
    public static PrefectureSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrefectureSearchFragmentArgs __result = new PrefectureSearchFragmentArgs();
        bundle.setClassLoader(PrefectureSearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey( "isShowMainMenu" )) {
            //noinspection ResultOfMethodCallIgnored
            boolean isShowMainMenu = bundle.getBoolean( "isShowMainMenu" );
            __result.arguments.put( "isShowMainMenu", isShowMainMenu );
        } else {
            // The default is stored explicitly, so instances from this factory always hold the
            // key.
            __result.arguments.put( "isShowMainMenu", true );
        }
        return __result;

    }

    
    public static PrefectureSearchFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        PrefectureSearchFragmentArgs __result = new PrefectureSearchFragmentArgs();
        if (savedStateHandle.contains( "isShowMainMenu" )) {
            // Unboxing the Boolean means a null stored under the key throws NullPointerException
            // rather than falling back to true.
            boolean isShowMainMenu = (Boolean) savedStateHandle.get( "isShowMainMenu" );
            __result.arguments.put( "isShowMainMenu", isShowMainMenu );
        } else {
            __result.arguments.put( "isShowMainMenu", true );
        }
        return __result;

    }

    
    /**
     * Returns the true default when the key is absent.
     */
    public boolean getIsShowMainMenu() {
        //noinspection ConstantConditions
        return !arguments.containsKey( "isShowMainMenu" ) || (boolean) arguments.get( "isShowMainMenu" );
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PrefectureSearchFragmentArgs that = (PrefectureSearchFragmentArgs) object;
        // Key presence is compared before the value, so an instance from the no-argument Builder
        // differs from one read out of a Bundle without the flag, even though both report true.
        if (arguments.containsKey( "isShowMainMenu" )
                != that.arguments.containsKey( "isShowMainMenu" )) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true gives 31*1+1 = 32 and false gives 31; an absent key hashes as true.
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        return result;
    }

    @SuppressLint("RestrictedApi")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey( "isShowMainMenu" )) {
            boolean isShowMainMenu = (boolean) arguments.get( "isShowMainMenu" );
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            // Missing values are written as true, so the output always carries the key.
            __result.set("isShowMainMenu", true);
        }
        return __result;

    }

    @SuppressLint("RestrictedApi")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey( "isShowMainMenu" )) {
            boolean isShowMainMenu = (boolean) arguments.get( "isShowMainMenu" );
            __result.putBoolean( "isShowMainMenu", isShowMainMenu );
        } else {
            __result.putBoolean( "isShowMainMenu", true );
        }
        return __result;

    }

    @Override
    public String toString() {
        return "PrefectureSearchFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + "}";
    }

    
    public static final class Builder {
        private final HashMap arguments = new HashMap(  );

        /**
         * Starts empty, so calling build without the setter yields an instance whose flag is
         * absent and reads as true.
         */
        public Builder() {
        }

        
        public Builder(@NonNull PrefectureSearchFragmentArgs original) {
            this.arguments.putAll( original.arguments );
        }

        
        @NonNull
        public PrefectureSearchFragmentArgs build() {
            // The constructor copies the map, so further setter calls on this builder do not
            // change instances already built.
            return new PrefectureSearchFragmentArgs( arguments );

        }

        
        @NonNull
        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put( "isShowMainMenu", isShowMainMenu );

            return this;

        }

        
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey( "isShowMainMenu" ) || (boolean) arguments.get( "isShowMainMenu" );
        }
    }
}
