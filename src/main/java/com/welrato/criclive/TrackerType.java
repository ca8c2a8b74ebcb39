/*
 * Three tracker kinds as enum constants: app, global and e-commerce.
 */
package com.welrato.criclive;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    E_COMMERCE_TRACKER,
}
