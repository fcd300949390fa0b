/* Stand-in for MagicIndicator's indicator contract (see net.lucode.hackware.magicindicator.MagicIndicator). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /** The selected tab (with the scroll offset towards the next one) out of count tabs. */
    void onPageScrolled(int position, float positionOffset, int count);
}
