package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FindtraitTest {

	private static final String[][] ROWS={
		{"990011", "TEST FEVER TRAIT", "episodes of high fever in childhood"},
		{"990012", "TEST PYREXIA TRAIT", "periodic pyrexia with joint swelling"}};

	@BeforeClass
	public static void setUp() throws Exception {
		TestData.useThesaurus();
		TestData.insert(ROWS);
	}

	@AfterClass
	public static void deleteRows() throws Exception {
		TestData.delete(ROWS);
	}

	@Test
	public void findsTraitsForTheSymptomsAndTheirSynonyms() throws Exception {
		Findtrait findtrait=new Findtrait();
		findtrait.setDiseases("fever");
		assertEquals("fever", findtrait.getFinalres().get(Arrays.asList("990011", "TEST FEVER TRAIT")));
		assertEquals("pyrexia", findtrait.getFinalres().get(Arrays.asList("990012", "TEST PYREXIA TRAIT")));
		assertTrue(findtrait.getProgress()>0);
	}

	@Test
	public void findsNothingAfterTheCutoffTime() throws Exception {
		Findtrait findtrait=new Findtrait();
		// A cutoff of zero is expected to leave no traits found.
		findtrait.setCutoffTime(0);
		findtrait.setDiseases("fever");
		assertTrue(findtrait.getFinalres().isEmpty());
	}
}
