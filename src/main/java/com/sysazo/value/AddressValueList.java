/*
 * Serializable wrapper that holds a list of AddressValue results in items.
 */
package com.sysazo.value;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressValueList implements Serializable {

    /** List of AddressValue. */
    public ArrayList<AddressValue> items;

}
