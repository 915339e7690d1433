// Stand-in for Firebase A/B Testing: the exception its calls throw.
package com.google.firebase.abt;

import androidx.annotation.NonNull;

public class AbtException extends Exception {
    public AbtException(@NonNull String message) {
        super(message);
    }

    public AbtException(@NonNull String message, @NonNull Exception cause) {
        super(message, cause);
    }
}
