/*
 * Names the editing screen's panels as enum constants, with NONEFILTER first.
 */
package com.valvozo.camera.effect.oldfilm.data;

/**
 * The panels of the editing screen, one per bottom bar button.
 */
public enum FilterType {
    NONEFILTER,
    LookupFilter,
    AdjustFilter,
    LightShadowFilter,
    ColorFilter,
    GrainFilter,
    ThreeD_EffectFilter,
    GradientFilter
}
