/*
 * Holds one page of spot search results: a count item and a list of SpotInfo.
 */
package com.sysazo.value;

import java.io.Serializable;
import java.util.ArrayList;

public class SpotValueList implements Serializable {
    public SpotCountItem count;
    public ArrayList<SpotInfo> items;
}
