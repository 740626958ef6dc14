package com.ixtevo.android.apps.antitheftlite.bl;

/**
 * A help page: its index and whether its header and footer show.
 */
public class Page {

	private int index = 1;
	private boolean headerVisible = true;
	private boolean footerVisible = true;

	public int getIndex() { return index; }
	public void setIndex(int index) { this.index = index; }

	public void setHeaderVisible(boolean headerVisible) { this.headerVisible = headerVisible; }
	public void setFooterVisible(boolean footerVisible) { this.footerVisible = footerVisible; }
}
