/*
 * Keeps one selected-content string on the application object, where any component can get or set
 * it.
 */
package com.talritro.vbnetiqs;

import android.app.Application;

public class MyApplication extends Application {
	
	private String sSelectedContent;

	public String getsSelectedContent() {
		return sSelectedContent;
	}

	public void setsSelectedContent(String sSelectedContent) {
		this.sSelectedContent = sSelectedContent;
	}



}
