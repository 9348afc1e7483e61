/*
 * Holds one category-list row, an image resource id and a title, both set by the constructor and
 * only read afterwards.
 */
package com.drateVik;

/**
 * Una fila de la lista de categorías: el ícono y el nombre. La descripción no se muestra.
 */
public class RowItem {

	private int imageId;
	private String title;

	public RowItem(int imageId, String title, String desc) {
		this.imageId = imageId;
		this.title = title;
	}

	public int getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}
}
