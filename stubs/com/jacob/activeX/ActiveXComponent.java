// Stand-in for JACOB's ActiveXComponent, which needs Windows COM and JACOB's native library: the only
// control registered here is the dongle's stand-in, tiny.TinyPlusCtrl.
package com.jacob.activeX;

import com.jacob.com.Dispatch;

import tiny.TinyPlusCtrl;

public class ActiveXComponent extends Dispatch {

	public ActiveXComponent(String progId) {
		if (!progId.equals("Tiny.TinyPlusCtrl.1")) {
			throw new IllegalArgumentException("Class not registered: " + progId);
		}
		control = new TinyPlusCtrl();
	}
}
