/*
 * Tests Mysql on two rows that are added to table Omim before the tests and deleted after them. It
 * checks the map of rows keyed by number and title, a case-insensitive match of a word inside a
 * symptom text (ache inside HEADACHE), and that a failed query reaches the caller.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MysqlTest {

	private static final String[][] ROWS={
		{"990001", "TEST MIGRAINE", "Recurrent HEADACHE with aura"},
		{"990002", "TEST ANEMIA", "pale skin and tiredness"}};

	@BeforeClass
	public static void insertRows() throws Exception {
		TestData.insert(ROWS);
	}

	@AfterClass
	public static void deleteRows() throws Exception {
		TestData.delete(ROWS);
	}

	@Test
	public void matchesAWordInsideASymptomTextIgnoringCase() throws Exception {
		Mysql mysql=new Mysql();
		assertEquals("Recurrent HEADACHE with aura", mysql.getResultmap().get(Arrays.asList("990001", "TEST MIGRAINE")));
		assertEquals(Collections.singletonMap(Arrays.asList("990001", "TEST MIGRAINE"), "ache"), mysql.getmatch("ache"));
		assertTrue(mysql.getmatch("xylophonist").isEmpty());
	}

	@Test(expected=SQLException.class)
	public void passesOnAFailedQuery() throws Exception {
		try (Connection conn=TestData.connect()) {
			// Renaming the table makes Mysql's query fail; the finally block renames it back so
			// later tests still find it.
			conn.createStatement().execute("rename table Omim to OmimAway");
			try {
				new Mysql();
			} finally {
				conn.createStatement().execute("rename table OmimAway to Omim");
			}
		}
	}
}
