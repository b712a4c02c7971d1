/*
 * Picks a unless it is null, and then b, which may also be null.
 */
package ads.formats;

public final class StringCoalescer extends StringCombiner {

  @Override
  public final String firstNonNull(String a, String b) {
    return a != null ? a : b;
  }
}
