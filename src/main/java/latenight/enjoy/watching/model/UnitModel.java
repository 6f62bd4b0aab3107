/*
 * Immutable wrapper of one LengthUnit, fixed at construction; the getter returns the enum constant
 * itself, which supplies the label through getDisplayName.
 */
package latenight.enjoy.watching.model;

import latenight.enjoy.watching.util.UnitConverter;

/**
 * One row of the length conversion list: the unit it shows the value in.
 */
public class UnitModel {

    private final UnitConverter.LengthUnit name;

    public UnitModel(UnitConverter.LengthUnit name) {
        this.name = name;
    }

    public UnitConverter.LengthUnit getName() {
        return name;
    }
}
