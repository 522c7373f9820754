// Stand-in for the dongle maker's COM control (ProgID Tiny.TinyPlusCtrl.1) with one dongle plugged in,
// whose image stubs/dongle.properties is read from the project's root when the control is created.
// Fields that are set stay in memory for the run; the file is never written.
package tiny;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;

public class TinyPlusCtrl {

	private final Properties dongle = new Properties();
	// Nonzero until FindFirstTPlus finds the dongle.
	private int errorCode = 1;

	public TinyPlusCtrl() {
		try (Reader in = new FileReader("stubs/dongle.properties")) {
			dongle.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean FindFirstTPlus(String key, String safe1, String safe2) {
		boolean found = key.equals(dongle.getProperty("key")) && safe1.equals(dongle.getProperty("safe1"))
				&& safe2.equals(dongle.getProperty("safe2"));
		errorCode = found ? 0 : 1;
		return found;
	}

	public int GetTPlusErrorCode() {
		return errorCode;
	}

	/** The field of data code 0 to 6, or an empty value before the dongle is found. */
	public Object GetTPlusData(int code) {
		return errorCode == 0 ? dongle.getProperty(String.valueOf(code)) : null;
	}

	public boolean SetTPlusData(int code, Object value) {
		if (errorCode == 0) {
			dongle.setProperty(String.valueOf(code), value.toString());
		}
		return errorCode == 0;
	}
}
