package com.belnoro.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Function;

public final class ListUtils {
	private ListUtils(){}

	/**
	 * Removes, in place, every element whose key was already seen, so the first one of each key
	 * stays where it was.
	 */
	public static <T> void dedupeByKey(ArrayList<T> list, Function<? super T, ?> key) {
		Set<Object> seen = new HashSet<>();
		Iterator<T> it = list.iterator();
		while (it.hasNext()) {
			if (!seen.add(key.apply(it.next()))) {
				it.remove();
			}
		}
	}
}
