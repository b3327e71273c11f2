/*
 * Orders strings without regard to case by delegating to String.compareToIgnoreCase, so "apple"
 * sorts before "Banana".
 */
package com.valtatro.maker.adapter;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator<String> {
		final AlbumAdapter owner;
		CaseInsensitiveComparator(AlbumAdapter o){
			owner = o;
		}
	public int compare(String first, String second) {
	return	first.compareToIgnoreCase(second);
	}
	
}
