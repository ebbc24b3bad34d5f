/*
 * Supplies a T from make, which may throw InstantiationException or IllegalAccessException.
 */
package com.valvozo.camera.effect.oldfilm.widget.longimage;

public interface DecoderFactory<T> {
    T make() throws InstantiationException, IllegalAccessException;
}
