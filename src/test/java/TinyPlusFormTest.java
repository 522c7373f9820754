import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs TinyPlusForm.main on its own thread, as the program runs, and drives its window. */
public class TinyPlusFormTest {

	private final Properties image = new Properties();
	private Thread thread;
	private Display display;
	private Control[] controls;

	@Before
	public void openWindow() throws Exception {
		try (Reader in = new FileReader("stubs/dongle.properties")) {
			image.load(in);
		}
		thread = new Thread(() -> {
			try {
				TinyPlusForm.main(new String[0]);
			} finally {
				Display.getCurrent().dispose();
			}
		});
		thread.start();
		while ((display = Display.findDisplay(thread)) == null) {
			Thread.sleep(50);
		}
		do {
			controls = display.syncCall(() -> display.getShells().length == 0 ? null : display.getShells()[0].getChildren());
		} while (controls == null);
	}

	@After
	public void closeWindow() throws Exception {
		display.asyncExec(() -> controls[0].getShell().dispose());
		thread.join();
	}

	/** Types the image's key and safe key 1 and the given safe key 2, presses Connect, returns the error code shown. */
	private String connect(String safe2) {
		return display.syncCall(() -> {
			((Text) controls[0]).setText(image.getProperty("key"));
			((Text) controls[3]).setText(image.getProperty("safe1"));
			((Text) controls[5]).setText(safe2);
			controls[8].notifyListeners(SWT.Selection, null);
			return ((Label) controls[7]).getText();
		});
	}

	/** Chooses the combo's item at that position and returns what the left text box shows. */
	private String choose(int position) {
		return display.syncCall(() -> {
			((Combo) controls[9]).select(position);
			controls[9].notifyListeners(SWT.Selection, null);
			return ((Text) controls[11]).getText();
		});
	}

	/** Types the text into the right text box and presses Set Data. */
	private void set(String text) {
		display.syncExec(() -> {
			((Text) controls[12]).setText(text);
			controls[10].notifyListeners(SWT.Selection, null);
		});
	}

	@Test
	public void connectShowsTheErrorCode() {
		assertEquals("0", connect(image.getProperty("safe2")));
		assertNotEquals("0", connect("wrong"));
	}

	@Test
	public void getDataShowsTheChosenField() {
		connect(image.getProperty("safe2"));
		assertEquals(image.getProperty("2"), choose(2));
		assertEquals(image.getProperty("3"), choose(6));
	}

	@Test
	public void setDataWritesTheChosenField() {
		connect(image.getProperty("safe2"));
		choose(5);
		set("77");
		assertEquals("77", choose(5));
		set("");
		assertEquals("77", choose(5));
		choose(2);
		set("new partition");
		assertEquals("new partition", choose(2));
		choose(0);
		set("1234");
		assertEquals(image.getProperty("1"), choose(0));
	}
}
