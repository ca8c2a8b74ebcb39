package com.welrato.criclive.fragments;

import java.util.Comparator;

class PointDataNameComparator implements Comparator {
    final PointDataFragment pointDataFragment;

    PointDataNameComparator(PointDataFragment pointDataFragment) {
        super();
        this.pointDataFragment = pointDataFragment;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        // Both arguments must be Strings; any other type throws ClassCastException.
        return compareNames((String) obj, (String) obj1);
    }

    public int compareNames(String s, String s1) {
        // Case-insensitive, so "india" and "India" compare as equal.
        return s.compareToIgnoreCase(s1);
    }
}
