/*
 * Holds the two navigation arguments of the city search screen, a show-main-menu flag and a
 * required Prefecture, in one untyped map keyed by argument name. Instances come from fromBundle
 * or fromSavedStateHandle when the screen reads its arguments, or from the Builder when code
 * assembles them. Each read path requires a non-null prefecture and stores true for the flag when
 * it is absent. toBundle and toSavedStateHandle write the map back out under the same keys, so a
 * round trip keeps both values. Equality, hashing and toString all read through the getters.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.city;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.address.Prefecture;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CitySearchFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names, and the raw map stores a Boolean under "isShowMainMenu" and a
     * Prefecture under "prefecture". Every reader casts back to those types.
     */
    private final HashMap arguments = new HashMap(  );

    private CitySearchFragmentArgs() {
    }


    /**
     * Used only by the Builder; it copies the entries, so later setter calls on the builder do not
     * alter this instance.
     */
    private CitySearchFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll( argumentsMap );
    }

    @NonNull

    
    public static CitySearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CitySearchFragmentArgs __result = new CitySearchFragmentArgs();
        // Sets the class loader before any read so the stored prefecture object can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(CitySearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey( "isShowMainMenu" )) {
            //noinspection ResultOfMethodCallIgnored
            boolean isShowMainMenu = bundle.getBoolean( "isShowMainMenu" );
            __result.arguments.put( "isShowMainMenu", isShowMainMenu );
        } else {
            // A missing flag is stored as true, so instances made here always hold the key and
            // compare equal to ones built with setIsShowMainMenu(true).
            __result.arguments.put( "isShowMainMenu", true );
        }
        if (bundle.containsKey( "prefecture" )) {
            Prefecture prefecture;
            // Picks the read path by the declared type of Prefecture: Parcelable and Serializable
            // values are both read with the generic get and cast, and if Prefecture is neither,
            // the read is refused.
            if (Parcelable.class.isAssignableFrom( Prefecture.class )
                    || Serializable.class.isAssignableFrom( Prefecture.class )) {
                //noinspection ResultOfMethodCallIgnored
                prefecture = (Prefecture) bundle.get( "prefecture" );
            } else {
                throw new UnsupportedOperationException(
                        Prefecture.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
            }
            // Presence of the key is not enough: an explicit null stored under it is also
            // rejected, which keeps getPrefecture non-null for every instance built here.
            if (prefecture == null) {
                throw new IllegalArgumentException(
                        "Argument \"prefecture\" is marked as non-null but was passed a null value." );
            }
            __result.arguments.put( "prefecture", prefecture );
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"prefecture\" is missing and does not have an android:defaultValue" );
        }
        return __result;

    }

    
    public static CitySearchFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        CitySearchFragmentArgs __result = new CitySearchFragmentArgs();
        if (savedStateHandle.contains( "isShowMainMenu" )) {
            // The stored value is cast to Boolean and unboxed, so a null stored under the key
            // throws NullPointerException instead of falling back to true.
            boolean isShowMainMenu = (Boolean) savedStateHandle.get( "isShowMainMenu" );
            __result.arguments.put( "isShowMainMenu", isShowMainMenu );
        } else {
            __result.arguments.put( "isShowMainMenu", true );
        }
        if (savedStateHandle.contains( "prefecture" )) {
            Prefecture prefecture;
            // SavedStateHandle.get is generic, so no cast or Parcelable/Serializable check is
            // needed here, unlike in fromBundle.
            prefecture = savedStateHandle.get( "prefecture" );
            if (prefecture == null) {
                throw new IllegalArgumentException(
                        "Argument \"prefecture\" is marked as non-null but was passed a null value." );
            }
            __result.arguments.put( "prefecture", prefecture );
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"prefecture\" is missing and does not have an android:defaultValue" );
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

    
    public Prefecture getPrefecture() {
        return (Prefecture) arguments.get( "prefecture" );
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
        CitySearchFragmentArgs that = (CitySearchFragmentArgs) object;
        // Key presence is compared before the value, so an instance with the flag absent and one
        // holding true explicitly are unequal, even though both report true.
        if (arguments.containsKey( "isShowMainMenu" )
                != that.arguments.containsKey( "isShowMainMenu" )) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        if (arguments.containsKey( "prefecture" ) != that.arguments.containsKey( "prefecture" )) {
            return false;
        }
        // Prefectures are compared with equals rather than identity, and two nulls count as a
        // match.
        if (getPrefecture() != null ? !getPrefecture().equals( that.getPrefecture() )
                : that.getPrefecture() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: flag true and a prefecture whose hash is 5 gives 31*1+1 = 32, then 31*32+5 =
        // 997. The hash reads through the getters, so an absent flag hashes as true.
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        result = 31 * result + (getPrefecture() != null ? getPrefecture().hashCode() : 0);
        return result;
    }

    @SuppressLint("RestrictedApi")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey( "isShowMainMenu" )) {
            boolean isShowMainMenu = (boolean) arguments.get( "isShowMainMenu" );
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            __result.set("isShowMainMenu", true);
        }
        if (arguments.containsKey( "prefecture" )) {
            Prefecture prefecture = (Prefecture) arguments.get( "prefecture" );
            // A null prefecture takes the Parcelable branch whatever the type, because casting
            // null always succeeds. Otherwise the branch follows whether Prefecture implements
            // Parcelable or only Serializable.
            if (Parcelable.class.isAssignableFrom( Prefecture.class ) || prefecture == null) {
                __result.set("prefecture", Parcelable.class.cast( prefecture ));
            } else if (Serializable.class.isAssignableFrom( Prefecture.class )) {
                __result.set("prefecture", Serializable.class.cast( prefecture ));
            } else {
                throw new UnsupportedOperationException(
                        Prefecture.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
            }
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
        // When the map lacks a prefecture key, nothing is written under it, so passing the result
        // to fromBundle would throw for the missing required argument.
        if (arguments.containsKey( "prefecture" )) {
            Prefecture prefecture = (Prefecture) arguments.get( "prefecture" );
            if (Parcelable.class.isAssignableFrom( Prefecture.class ) || prefecture == null) {
                __result.putParcelable( "prefecture",
                        Parcelable.class.cast( prefecture ) );
            } else if (Serializable.class.isAssignableFrom( Prefecture.class )) {
                __result.putSerializable( "prefecture",
                        Serializable.class.cast( prefecture ) );
            } else {
                throw new UnsupportedOperationException(
                        Prefecture.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
            }
        }
        return __result;

    }

    @Override
    public String toString() {
        return "CitySearchFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", prefecture=" + getPrefecture()
                + "}";
    }

    
    public static final class Builder {
        private final HashMap arguments = new HashMap(  );

        
        /**
         * Copies the original's entries, so edits through this builder leave the original
         * untouched.
         */
        public Builder(@NonNull CitySearchFragmentArgs original) {
            this.arguments.putAll( original.arguments );
        }

        
        /**
         * The prefecture is required up front because build performs no check of its own; the flag
         * stays absent until set and reads as true.
         */
        public Builder(@NonNull Prefecture prefecture) {
            if (prefecture == null) {
                throw new IllegalArgumentException(
                        "Argument \"prefecture\" is marked as non-null but was passed a null value." );
            }
            this.arguments.put( "prefecture", prefecture );
        }

        
        @NonNull
        public CitySearchFragmentArgs build() {
            // The constructor copies the map, so one builder can produce several independent
            // instances.
            return new CitySearchFragmentArgs( arguments );

        }

        
        @NonNull
        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put( "isShowMainMenu", isShowMainMenu );

            return this;

        }

        
        @NonNull
        public Builder setPrefecture(@NonNull Prefecture prefecture) {
            if (prefecture == null) {
                throw new IllegalArgumentException(
                        "Argument \"prefecture\" is marked as non-null but was passed a null value." );
            }
            this.arguments.put( "prefecture", prefecture );

            return this;

        }

        
        /**
         * Returns the true default when the key is absent.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey( "isShowMainMenu" ) || (boolean) arguments.get( "isShowMainMenu" );
        }

        
        @SuppressWarnings("unchecked")
        @NonNull
        public Prefecture getPrefecture() {
            return (Prefecture) arguments.get( "prefecture" );
        }
    }
}
