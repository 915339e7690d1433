/*
 * Holds a list of touring road results with a count item; both are public and null until assigned.
 */
package com.sysazo.value.touringroad;

import com.sysazo.value.SpotCountItem;

import java.io.Serializable;
import java.util.List;

public class TouringRoadValueList implements Serializable {
	public List<TouringRoadValue> items;
	public SpotCountItem count;
}
