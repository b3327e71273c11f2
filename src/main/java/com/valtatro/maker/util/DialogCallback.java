/*
 * Empty marker interface that declares no methods.
 */
package com.valtatro.maker.util;

public interface DialogCallback {
}
