/*
 * Uses reflection to check each nested class of R: its ids must be unique, share one upper-16-bit
 * prefix, and that prefix must belong to no other class.
 */
package com.ralnerex.science10595;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsShareOnePrefixPerTypeAndAreUnique() throws Exception {
    // Records the first class to claim each prefix.
    Map<Integer, String> typeOfPrefix = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> ids = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        // A null receiver works because R's fields are static.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertTrue("duplicate id " + name, ids.add(id));
        // Returns the owner already recorded for the prefix (e.g. id 0x00020005 gives prefix 2),
        // so a prefix reused by another class fails.
        assertEquals("prefix of " + name, type.getSimpleName(),
            typeOfPrefix.computeIfAbsent(id >>> 16, prefix -> type.getSimpleName()));
      }
      assertEquals("one prefix for " + type.getSimpleName(), 1,
          ids.stream().map(id -> id >>> 16).distinct().count());
    }
    assertEquals(2131427356, R.layout.activity_main);
  }
}
