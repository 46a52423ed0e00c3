/*
 * Reads an app-private file whole into a string and treats a missing file as empty text. Writes go
 * through Settings.writeFile, so files written by either class are written the same way.
 */
package mig.CoolToon_lite;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads and writes the app-private text files, such as songs.txt with the chosen song's URI.
 */
public class FileReadWrite {

	/**
	 * Returns the whole text of the file, or "" when there is none yet.
	 */
	public String readFile(Context context, String _filename) {
		// The builder stays empty when the file cannot be opened, which is how a missing file
		// comes back as "".
		StringBuilder val = new StringBuilder();
		try {
			FileInputStream fIn = context.openFileInput(_filename);
			InputStreamReader isr = new InputStreamReader(fIn);
			char[] inputBuffer = new char[256];
			int read;
			// read reports how many chars it filled, so only that many are appended, and -1 ends
			// the loop. For example, a 300-char file is read as 256 and then 44.
			while ((read = isr.read(inputBuffer)) != -1) {
				val.append(inputBuffer, 0, read);
			}
			isr.close();
			Log.v("Test", "Data from file " + _filename + "  is =  " + val);
		} catch (FileNotFoundException e) {
			// nothing saved yet
		} catch (IOException ioe) {
			// On any other read error the trace is printed and whatever text was already read is
			// returned.
			ioe.printStackTrace();
		}
		return val.toString();
	}

	/**
	 * Overwrites the file in private mode, as Settings.writeFile does for sound.txt.
	 */
	public void writeFile(Context context, String _filename, String _body) {
		new Settings().writeFile(context, _filename, _body);
	}
}
