/* Stand-in for AndroidAutoSize's Subunits (see me.jessyan.autosize.AutoSizeConfig): the unit and how many make an inch. */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE(0f), PT(72f), IN(1f), MM(25.4f);

    public final float perInch;

    Subunits(float perInch) {
        this.perInch = perInch;
    }
}
