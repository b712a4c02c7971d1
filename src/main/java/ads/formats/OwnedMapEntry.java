/*
 * Map entry with a Comparable key that belongs to a SortedEntryMap. setValue consults the owner's
 * mutability check before any change. Equality and hashing follow the Map.Entry contract, so this
 * entry equals any entry with an equal key and value, and compareTo orders entries by key.
 */
package ads.formats;

import java.util.Map;

import strings.StringConcat;

public final class OwnedMapEntry implements Map.Entry, Comparable {

  public final SortedEntryMap owner;
  public final Comparable key;
  public Object value;

  public OwnedMapEntry(SortedEntryMap map, Comparable key, Object value) {
    this.owner = map;
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Map.Entry)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) obj;
    Comparable comparable = this.key;
    Object otherKey = entry.getKey();
    // A null key or value matches only a null on the other side.
    if (comparable == null ? otherKey == null : comparable.equals(otherKey)) {
      Object current = this.value;
      Object otherValue = entry.getValue();
      if (current == null ? otherValue == null : current.equals(otherValue)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Object getKey() {
    return this.key;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final int hashCode() {
    Comparable comparable = this.key;
    int valueHash = 0;
    // A null key or value contributes 0, and the XOR of the two hashes is the standard Map.Entry
    // hashCode.
    int keyHash = comparable == null ? 0 : comparable.hashCode();
    Object current = this.value;
    if (current != null) {
      valueHash = current.hashCode();
    }
    return keyHash ^ valueHash;
  }

  @Override
  public final Object setValue(Object obj) {
    SortedEntryMap map = this.owner;
    // The owner's check runs before the assignment, so if it throws, the old value stays in place.
    map.checkMutable();
    Object previous = this.value;
    this.value = obj;
    return previous;
  }

  @Override
  public final String toString() {
    return StringConcat.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
  }

  @Override
  public final int compareTo(Object obj) {
    // The argument must be an OwnedMapEntry and this key must be non-null; otherwise this throws
    // ClassCastException or NullPointerException.
    Comparable otherKey = ((OwnedMapEntry) obj).key;
    return this.key.compareTo(otherKey);
  }
}
