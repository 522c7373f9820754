// Stand-in for JACOB's Dispatch, which needs Windows COM and JACOB's native library: it calls the
// stand-in control's public method of the same name by reflection, as COM late binding calls by name.
package com.jacob.com;

import java.lang.reflect.Method;

public class Dispatch {

	protected Object control;

	public static Variant call(Dispatch dispatchTarget, String name, Object... args) {
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = args[i] instanceof Variant ? ((Variant) args[i]).value : args[i];
		}
		for (Method method : dispatchTarget.control.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == values.length) {
				try {
					return new Variant(method.invoke(dispatchTarget.control, values));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(name + " failed", e);
				}
			}
		}
		throw new IllegalArgumentException("Unknown name: " + name);
	}
}
