/*
 * Defines five MaskType constants, and their declaration order fixes each ordinal value.
 */
package com.valtatro.maker.mask;

public enum MaskType {
    Roll2D,
    Whole3D,
    SepartConbine,
    RollInTurn,
    Jalousie
}
