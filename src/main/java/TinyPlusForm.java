/*
 * Builds a small SWT window that drives a COM control through the JACOB bridge, using a key and
 * two safe keys typed by the user. Connect passes the three texts to the control's search method
 * and shows the resulting error code. Choosing an item in the combo reads one data field into the
 * left text box, and Set Data writes the right text box back for some fields. The widgets and the
 * COM object are shared between main and the anonymous listeners, which run only inside the event
 * loop at the end.
 */
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TinyPlusForm {

	/**
	 * Static so the anonymous listeners can reach them; each is assigned in main before the event
	 * loop starts.
	 */
	private static Text txtKey;
	private static Text txtSafe1;
	private static Text txtSafe2;
	private static Text txtGet;
	private static Text txtSet;
	/**
	 * Holds the Variant from the last error-code query; only the Connect listener writes it.
	 */
	private static Variant err;
	/**
	 * TinyPlus SDK Demo in SWT
	 * TinyPlusDemo.
	 */
	
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(558, 439);
		shell.setText("SWT Application");
		
		txtKey = new Text(shell, SWT.BORDER);
		txtKey.setText("YOUR_TINYPLUS_KEY"); //Key des Dongles
		txtKey.setBounds(83, 10, 326, 21);
		
		Label lblKey = new Label(shell, SWT.NONE);
		lblKey.setBounds(10, 13, 35, 15);
		lblKey.setText("Key :");
		
		Label lblSafeKey1 = new Label(shell, SWT.NONE);
		lblSafeKey1.setText("Safe Key 1 :");
		lblSafeKey1.setBounds(10, 40, 67, 15);
		
		txtSafe1 = new Text(shell, SWT.BORDER);
		txtSafe1.setText("YOUR_SAFE_KEY_1");
		txtSafe1.setBounds(83, 37, 449, 21);
		
		Label lblSafeKey2 = new Label(shell, SWT.NONE);
		lblSafeKey2.setText("Safe Key 2 :");
		lblSafeKey2.setBounds(10, 64, 67, 15);
		
		txtSafe2 = new Text(shell, SWT.BORDER);
		txtSafe2.setText("YOUR_SAFE_KEY_2");
		txtSafe2.setBounds(83, 61, 449, 21);
		
		Label lblErrorCode = new Label(shell, SWT.NONE);
		lblErrorCode.setBounds(10, 97, 67, 15);
		lblErrorCode.setText("Error Code : ");
		
		Label lblErr = new Label(shell, SWT.NONE);
		lblErr.setBounds(91, 97, 55, 15);
		lblErr.setText("-");
		//Für Java-Com-Bridge
		final ActiveXComponent tiny = new ActiveXComponent("Tiny.TinyPlusCtrl.1");
		
		// All three listeners share the one COM object created just above, so a read or write acts
		// on whatever the last Connect found.
		Button btnConnect = new Button(shell, SWT.NONE);
		btnConnect.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				//Für Java-Com-Bridge
				Variant key = new Variant(txtKey.getText());
				Variant safe1 = new Variant(txtSafe1.getText());
				Variant safe2 = new Variant(txtSafe2.getText());
				// The search call's return value is dropped; success or failure is judged only
				// from the error code fetched next.
				Dispatch.call(tiny, "FindFirstTPlus", new Object[] { key, safe1, safe2 });
				err = Dispatch.call(tiny, "GetTPlusErrorCode");
				lblErr.setText(err.toString());
			}
		});
		btnConnect.setText("Connect");
		btnConnect.setBounds(336, 94, 75, 25);
		
		final Combo combo = new Combo(shell, SWT.NONE);
		// The handlers switch on the selection index, not the text, so reordering these items
		// changes which field each entry reads and writes.
		combo.setItems(new String[] {"Special ID", "Serial Number", "Data Partition", "Maximum NT User", "Specified Network User", "Timer", "Counter"});
		combo.setBounds(83, 143, 91, 23);
		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Index maps to a field code out of order, e.g. "Serial Number" at index 1 sends 0
				// and "Timer" at index 5 sends 4. Indices 0 to 2 show the result via toString, and
				// 3 to 6 via toInt, so those appear as decimal text. With no selection the index
				// is -1 and no branch runs.
				if (combo.getSelectionIndex() == 0) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(1);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toString());
				} 
				else if (combo.getSelectionIndex() == 1) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(0);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toString());
				} 
				else if (combo.getSelectionIndex() == 2) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(2);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toString());
				} 
				else if (combo.getSelectionIndex() == 3) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(6);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toInt() + "");	
				} 
				else if (combo.getSelectionIndex() == 4) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(5);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toInt() + "");
				} 
				else if (combo.getSelectionIndex() == 5) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(4);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toInt() + "");
				} 
				else if (combo.getSelectionIndex() == 6) {
					//Für Java-Com-Bridge
					Variant enumdata = new Variant(3);
					txtGet.setText(Dispatch.call(tiny, "GetTPlusData", new Object[] { enumdata }).toInt() + "");
				}
			}
		});
		
		Button btnSetData = new Button(shell, SWT.NONE);
		btnSetData.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Variant txt = new Variant(txtSet.getText());
				try {
					// Writes happen only for indices 2, 4, 5 and 6, using the same codes as the
					// read handler; for 0, 1, 3 or no selection the button does nothing.
					if (combo.getSelectionIndex() == 2) {
						//Für Java-Com-Bridge
						Variant enumdata = new Variant(2);
						Dispatch.call(tiny, "SetTPlusData", new Object[] { enumdata, txt });
					} 
					else if (combo.getSelectionIndex() == 4) {
						//Für Java-Com-Bridge
						Variant enumdata = new Variant(5);
						// The text is turned into an int before the call, e.g. "25" becomes 25. A
						// non-numeric entry lands in the catch below.
						Dispatch.call(tiny, "SetTPlusData", new Object[] { enumdata, txt.toInt() });
					} 
					else if (combo.getSelectionIndex() == 5) {
						//Für Java-Com-Bridge
						Variant enumdata = new Variant(4);
						Dispatch.call(tiny, "SetTPlusData", new Object[] { enumdata, txt.toInt() });				
					} 
					else if (combo.getSelectionIndex() == 6) {
						//Für Java-Com-Bridge
						Variant enumdata = new Variant(3);
						Dispatch.call(tiny, "SetTPlusData", new Object[] { enumdata, txt.toInt() });	
					}
				} catch (ComFailException ex) {
					// COM could not convert the text to an int, or failed the write: the program goes on.
				}
			}
		});
		btnSetData.setText("Set Data");
		btnSetData.setBounds(380, 366, 75, 25);
		
		// Created after the listeners that use them; this works because listeners run only once
		// the event loop starts below.
		txtGet = new Text(shell, SWT.BORDER);
		txtGet.setBounds(84, 182, 165, 172);
		
		txtSet = new Text(shell, SWT.BORDER);
		txtSet.setBounds(290, 182, 165, 172);
		
		shell.open();
		shell.layout();
		// Runs until the window is closed: readAndDispatch delivers pending events to the
		// listeners and returns false when none remain, and the thread then sleeps.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
