/*
 * Orders strings case-insensitively through String.compareToIgnoreCase, so "india" and "India"
 * compare equal. compare only forwards to compareNames, and a null name throws
 * NullPointerException.
 */
package com.welrato.criclive.fragments;

import java.util.Comparator;

class PointDataNameComparator implements Comparator<String> {
    final PointDataFragment pointDataFragment;

    PointDataNameComparator(PointDataFragment pointDataFragment) {
        super();
        this.pointDataFragment = pointDataFragment;
    }

    @Override
    public int compare(String name1, String name2) {
        return compareNames(name1, name2);
    }

    public int compareNames(String name1, String name2) {
        return name1.compareToIgnoreCase(name2);
    }
}
