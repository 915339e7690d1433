// Stand-in for the KDDI KLoP2 library: the family policy manager, held in the static instance once the
// app has created it.
package com.kddi.android.klop2;

public class Klop2FamilyPolicyManager {
    public static Klop2FamilyPolicyManager instance;
}
