/*
 * Insertion-ordered map that can be frozen and that compares byte array values by content. Writes
 * go through put, putAll, clear and remove, and each of these calls checkMutable first. put and
 * putAll reject null keys and values. equals and hashCode treat byte arrays element by element, so
 * maps holding equal arrays match. EMPTY_INSTANCE is a shared frozen empty map, and mutableCopy
 * gives an editable one.
 */
package ads.formats;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {
  public static final FrozenLinkedMap EMPTY_INSTANCE;
  public boolean isMutable;

  static {
    // The shared empty map is frozen once at class load, so put, putAll, clear or remove on it
    // throws UnsupportedOperationException.
    FrozenLinkedMap frozenLinkedMap = new FrozenLinkedMap();
    EMPTY_INSTANCE = frozenLinkedMap;
    frozenLinkedMap.isMutable = false;
  }

  /**
   * Hashes a key or value. A byte array is hashed by content, seeded with its length: {1, 2}
   * starts at 2, then 2*31+1 = 63, then 63*31+2 = 1955. A result of 0 becomes 1. ProtoEnumValue
   * instances throw UnsupportedOperationException.
   */
  public static int hashOf(Object obj) {
    if (obj instanceof byte[]) {
      byte[] bArr = (byte[]) obj;
      int length = bArr.length;
      int i = length;
      for (int i2 = 0; i2 < length; i2++) {
        i = (i * 31) + bArr[i2];
      }
      if (i == 0) {
        return 1;
      }
      return i;
    } else if (obj instanceof ProtoEnumValue) {
      throw new UnsupportedOperationException();
    } else {
      return obj.hashCode();
    }
  }

  public FrozenLinkedMap() {
    this.isMutable = true;
  }

  public FrozenLinkedMap(Map map) {
    super(map);
    this.isMutable = true;
  }

  public static FrozenLinkedMap emptyInstance() {
    return EMPTY_INSTANCE;
  }

  public final FrozenLinkedMap mutableCopy() {
    // The copy is mutable even when this map is frozen, and it keeps this map's iteration order.
    return isEmpty() ? new FrozenLinkedMap() : new FrozenLinkedMap(this);
  }

  public final void makeImmutable() {
    this.isMutable = false;
  }

  @Override public final void clear() {
    checkMutable();
    super.clear();
  }

  public final void checkMutable() {
    if (!this.isMutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override public final Set entrySet() {
    // An empty map answers with Collections.emptySet rather than a view of its own entries.
    return isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  @Override public final boolean equals(Object obj) {
    if (obj instanceof Map) {
      Map otherMap = (Map) obj;
      if (this != otherMap) {
        if (size() != otherMap.size()) {
          return false;
        }
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry entry = (Map.Entry) it.next();
          if (!otherMap.containsKey(entry.getKey())) {
            return false;
          }
          Object thisMapValue = entry.getValue();
          Object otherMapValue = otherMap.get(entry.getKey());
          // Byte arrays on both sides are compared with Arrays.equals, because array equals only
          // checks identity. Other values use their own equals.
          if (
            !(thisMapValue instanceof byte[] && otherMapValue instanceof byte[]
              ? Arrays.equals((byte[]) thisMapValue, (byte[]) otherMapValue)
              : thisMapValue.equals(otherMapValue))
          ) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }

  @Override public final int hashCode() {
    // Adding up per-entry key^value hashes makes the result independent of entry order, in line
    // with equals.
    int hash = 0;
    for (Object entry : entrySet()) {
      hash += hashOf(((Map.Entry) entry).getKey()) ^ hashOf(((Map.Entry) entry).getValue());
    }
    return hash;
  }

  @Override public final Object put(Object key, Object value) {
    checkMutable();
    // getClass is called only to throw a NullPointerException for a null key or value before the
    // map changes.
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override public final void putAll(Map m) {
    checkMutable();
    // Every entry is checked for nulls before any is inserted, so one bad entry leaves this map
    // unchanged.
    for (Object key : m.keySet()) {
      key.getClass();
      Object value = m.get(key);
      value.getClass();
    }

    super.putAll(m);
  }

  @Override public final Object remove(Object key) {
    checkMutable();
    return super.remove(key);
  }
}
