/*
 * Download-course resource whose two overrides add nothing, so both its name list and its number
 * list stay empty.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListDownCourse extends AbstractListResource {
	public UP_ListDownCourse() {
		createStringList();
		createIndexList();
	}

	@Override
	protected void createStringList() {

	}

	@Override
	protected void createIndexList() {

	}
}
