/*
 * Tests the scores that Model gives each n-gram of the symptoms, keyed as Arffcreator writes them,
 * "<n> <words>".
 */
package model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class ModelTest {

	private static HashMap scores(String sym) throws Exception {
		Model model=new Model();
		model.setSym(sym);
		return model.getHashmapOmim();
	}

	@Test
	public void scoresEveryNgramOfTheSymptoms() throws Exception {
		HashMap scores=scores("stiff neck");
		assertEquals(new HashSet<String>(Arrays.asList("1 stiff", "1 neck", "2 stiff neck")), scores.keySet());
		for (Object score: scores.values()) {
			assertEquals(0.0, (Double) score, 0.0);
		}
		// The lone word since is expected to score 1.0, against 0.0 for each n-gram of stiff neck.
		assertEquals(1.0, (Double) scores("since").get("1 since"), 0.0);
	}

	@Test(expected=IndexOutOfBoundsException.class)
	public void emptySymptomsHaveNoNgramToScore() throws Exception {
		// A blank input makes no n-gram at all.
		scores(" ");
	}
}
