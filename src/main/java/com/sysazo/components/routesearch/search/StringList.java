/*
 * Gives an ArrayList of strings its own named type, adding no members.
 */
package com.sysazo.components.routesearch.search;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {
}
