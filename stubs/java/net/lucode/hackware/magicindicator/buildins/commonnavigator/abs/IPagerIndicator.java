package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's indicator (not served): the mark drawn under the selected tab.
 * The app's adapters draw none (getIndicator returns null), so it has no members here; a
 * navigator shows one that is a View behind its titles.
 */
public interface IPagerIndicator {
}
