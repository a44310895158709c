package model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * This class caches objects on disk, one file per key in the folder cache/ of the working directory,
 * so that they are kept from one run to the next.
 *
 */
public class SimpleCacheManager {

	// folder holding the cached objects
	private final File folder=new File("cache");

	// returns what was stored for the key; throws FileNotFoundException when nothing was
	public Object get(String key) throws IOException, ClassNotFoundException {
		// Reading needs the stored object's class on the classpath. A missing folder also gives
		// FileNotFoundException.
		try (ObjectInputStream input=new ObjectInputStream(new FileInputStream(file(key)))) {
			return input.readObject();
		}
	}

	// stores the value for the key, replacing what was stored before
	public void put(String key, Object value) throws IOException {
		// The folder is made before writing, so the first put also works in a fresh working
		// directory.
		folder.mkdirs();
		try (ObjectOutputStream output=new ObjectOutputStream(new FileOutputStream(file(key)))) {
			output.writeObject(value);
		}
	}

	// the file of a key, its name encoded so that any key makes one file name
	private File file(String key) {
		// Spaces and slashes are encoded, so "stiff neck" is stored as "stiff+neck", while "fever"
		// keeps its name.
		return new File(folder, URLEncoder.encode(key, StandardCharsets.UTF_8));
	}
}
