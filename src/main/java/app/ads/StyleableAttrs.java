/*
 * Constant tables of attribute identifiers, one int array per name, with no behavior of their own.
 * Each array is a single static instance, so every reader sees the same elements.
 */
package app.ads;

/**
 * Each array holds its values in ascending order; ColorStateListItem and GradientColorItem
 * share their first value.
 */
public final class StyleableAttrs {

  public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903093,
      2130903633};

  public static final int[] FontFamily = {2130903525, 2130903526, 2130903527, 2130903528,
      2130903529, 2130903530, 2130903531};

  public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144,
      2130903523, 2130903532, 2130903533, 2130903534, 2130904217};

  public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171,
      16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static final int[] GradientColorItem = {16843173, 16844052};
}
