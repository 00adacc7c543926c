// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): type of the indicator under the titles (a View when given).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
