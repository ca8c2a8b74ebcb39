package com.romainpiel.shimmer;

/**
 * Convenience class with constants useful working with {@link ShimmerView} in
 * code.
 *
 */
public final class b {
  /**
   * @attr name com.romainpiel.shimmer:reflectionColor
   */
  public static final int ShimmerView_reflectionColor = 0;

  /**
   * ShimmerView_reflectionColor (0) is the index of reflectionColor within this array.
   */
  public static final int[] ShimmerView = { R.attr.reflectionColor };
}
