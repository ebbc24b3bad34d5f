/*
 * Inherits all behaviour from FileProvider unchanged, under its own class name.
 */
package com.valvozo.camera.effect.ui;

import android.support.v4.content.FileProvider;

public class Provider extends FileProvider {
}
