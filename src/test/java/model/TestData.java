package model;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

import thesaurus.ThesaurusStub;

/**
 * Test helpers: rows of table Omim, and the thesaurus stand-in that the program's requests reach
 * through the JVM's proxy settings.
 */
final class TestData {

	/**
	 * The port is kept as a string because it is only ever set as a system property.
	 */
	private static String thesaurusPort;

	// starts the stand-in once for all tests and points the proxy settings at it
	static synchronized void useThesaurus() throws Exception {
		if (thesaurusPort==null) {
			thesaurusPort=String.valueOf(ThesaurusStub.start(0).getAddress().getPort());
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", thesaurusPort);
	}

	static Connection connect() throws Exception {
		Properties prop=new Properties();
		// The path is relative to the working directory, so tests must run from the project root.
		try (FileInputStream input=new FileInputStream("properties/database.properties")) {
			prop.load(input);
		}
		return DriverManager.getConnection("jdbc:mysql://"+prop.getProperty("dbhost")+"/"+prop.getProperty("database"),
				prop.getProperty("dbuser"), prop.getProperty("dbpassword"));
	}

	// each row is mimNumber, preferredTitle, Symptom
	static void insert(String[]... rows) throws Exception {
		// The values are positional, so table Omim must have exactly these three columns in this
		// order.
		try (Connection conn=connect(); PreparedStatement insert=conn.prepareStatement("insert into Omim values (?, ?, ?)")) {
			for (String[] row: rows) {
				// A non-numeric number throws NumberFormatException before anything is inserted
				// for that row.
				insert.setInt(1, Integer.parseInt(row[0]));
				insert.setString(2, row[1]);
				insert.setString(3, row[2]);
				insert.executeUpdate();
			}
		}
	}

	static void delete(String[]... rows) throws Exception {
		try (Connection conn=connect(); PreparedStatement delete=conn.prepareStatement("delete from Omim where mimNumber=?")) {
			for (String[] row: rows) {
				delete.setInt(1, Integer.parseInt(row[0]));
				delete.executeUpdate();
			}
		}
	}
}
