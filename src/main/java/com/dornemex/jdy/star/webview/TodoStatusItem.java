package com.dornemex.jdy.star.webview;

import java.io.Serializable;

public class TodoStatusItem implements Serializable {
	public static final String FROM_PUBACC = "pubacc";
	public static final String FROM_OTHER = "other";

	public String msgId;
	public int readStatus= 0;
	public int todoStatus = 0;
	public String msgFrom = FROM_OTHER;

	/**
	 * Items with the same non-null msgId are equal. A null msgId falls back to identity
	 * comparison.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof TodoStatusItem) {
			if (this.msgId != null) {
				return this.msgId.equals(((TodoStatusItem) o).msgId);
			}
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		if (this.msgId != null) {
			return this.msgId.hashCode();
		}
		return super.hashCode();
	}
}
